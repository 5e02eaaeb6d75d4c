/*
 * Shows either a web page or an HTML text in a web view, with a header whose keyword text follows
 * the view model's title. initView hands the fragment arguments to the view model, builds the
 * AgentWeb view and then loads vm.url. The load happens as a URL when the value matches
 * RegexUtils.isURL, and as HTML data otherwise. initEvents collects titleFlow into the binding,
 * and a header click is forwarded to Navigator's openAboutUs.
 */
package ui.web

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.binding.SearchHeaderBinding
import app.client.Navigator
import app.ext.StringUtils
import com.blankj.utilcode.util.RegexUtils
import app.ext.repeatOnState
import listener.ClickListener
import app.web.ProgressTitleChromeClient
import com.just.agentweb.AgentWeb
import com.ixbetor.ixbetor.R
import kotlinx.coroutines.flow.collectLatest

/**
 *常规网页页面.
 */
class CommonWebFragment : BaseFragment<SearchHeaderBinding>(R.layout.fragment_common_web) {

   companion object{
       /**创建实例*/
       fun newInstance()= CommonWebFragment()
   }

    private val vm by viewModels<CommonWebViewModel>()

    private var agentWeb: AgentWeb?=null

    override  fun initView() {
        super.initView()

        // vm.url is read further down, so the arguments must reach the view model first.
        vm.initArgs(arguments)

        binding.setPresenter(CallbackHandler())

       // The web view fills contentLayout (-1 is MATCH_PARENT), and page titles from the chrome
       // client go to switchTitle.
       agentWeb= AgentWeb.with(this)
           .setAgentWebParent(binding.contentLayout,ViewGroup.LayoutParams(-1,-1))
           .useDefaultIndicator(Color.parseColor("#1B68FF"))
           .setWebChromeClient(ProgressTitleChromeClient { vm.switchTitle(it) })
           .createAgentWeb()
           .ready()
           .get()

        // A null, empty or non-URL value takes the data branch; a null url passes null data.
        if(RegexUtils.isURL(vm.url)){
             agentWeb?.urlLoader?.loadUrl(vm.url)
        }else{
            // 非链接内容按 HTML 文本加载
            agentWeb?.urlLoader?.loadData(vm.url?.let { StringUtils.toHtml(it) },"text/html","UTF-8")
        }

        binding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The AgentWeb reference is dropped so the destroyed fragment no longer holds it.
        agentWeb=null
    }

    override fun initEvents() {
        super.initEvents()

        repeatOnState{
            // collectLatest cancels a still-running binding update when a newer title arrives.
            vm.titleFlow.collectLatest{
                binding.setKeyword(it)
                binding.executePendingBindings()
            }
        }

    }

    inner class  CallbackHandler: ClickListener {
        override fun onClick() {
            Navigator.getNavigator().openAboutUs()
        }
    }
}
