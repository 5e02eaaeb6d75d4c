/*
 * Keeps the url and title taken from the arguments and publishes the header title through
 * titleFlow. Page-reported titles replace it only when url is a URL.
 */
package ui.web

import android.os.Bundle
import ui.base.BaseViewModel
import com.blankj.utilcode.util.RegexUtils
import app.ext.launchInViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 *常规网页页面vm.
 */
class CommonWebViewModel : BaseViewModel() {

    var url: String? = null
        private set

   /**标题锁定,如果是链接的话,从网页获取标题*/
   private var titleLocked=false

    /**标题*/
    val titleFlow= MutableStateFlow("")

    override fun parseArgs(args: Bundle) {

        // Missing keys give empty strings, and an empty url fails isURL, which locks the title.
        url=args.getString("url","")
        val  title=args.getString("title","")

        titleLocked= !RegexUtils.isURL(url)

        launchInViewModel {
            titleFlow.emit(title)
        }

    }

    fun switchTitle(v:String?){

       // A locked title keeps the argument title.
       if(titleLocked) return

       v?.let {
           launchInViewModel {
               titleFlow.emit(v)
           }
       }

    }

}
