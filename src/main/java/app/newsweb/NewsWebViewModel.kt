/*
 * Holds a news page's title and content, fetched from CommonApi by content id and type. parseArgs
 * reads the title, id and type from the arguments, and loadData then stores the fetched string as
 * the url value. It also reports success or error on stateFlow. updateTitle replaces the title
 * only while the current url value passes isURL.
 */
package app.newsweb

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.safeApiCall
import com.blankj.utilcode.util.RegexUtils.isURL
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import ui.state.StateError
import ui.state.StateSuccess

class NewsWebViewModel(private val api: CommonApi):BaseViewModel() {

    private val title = MutableLiveData("")
    private val url = MutableLiveData<String?>(null)

    private var contentId: String? = null
    private var contentType = 0

    /**
     * Read and set by the fragment around starting a web load.
     */
    private var loading = false

    override fun parseArgs(args: Bundle) {
        title.value = args.getString("title", " ")
        contentId = args.getString("id", "")
        contentType = args.getInt("type", 0)
    }

    fun getUrl(): LiveData<String?> {
        return url
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    fun getType(): Int {
        return contentType
    }

    fun isLoading() = loading

    fun setLoading(v: Boolean) {
        loading = v
    }

    fun loadData() {
        launchInViewModel {
            val data = safeApiCall({
                // The response is copied into a BaseResponse<String?>; the fallback maps any
                // failed call to code -1 with null data.
                api.fetchHomeNewsInfo(contentId.orEmpty(), contentType).run { BaseResponse<String?>(code, data, message) }
            }, {
                BaseResponse<String?>(-1, null, "网络异常~")
            })
            if (data.validate()) {
                url.value = data.data
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    fun updateTitle(t: String?) {
        // When the content is raw HTML rather than a URL, the title from the arguments is kept.
        if (t != null && isURL(url.value)) {
            title.value = t
        }
    }

}
