/*
 * Forwards WebView load progress and received page titles to optional callbacks. The base
 * WebChromeClient handles each event first, and a null listener makes that event a no-op here.
 */
package app.web

import android.webkit.WebView
import com.just.agentweb.WebChromeClient

class ProgressTitleChromeClient(
    private val progressListener: ((Int) -> Unit)? = null,
    private val titleListener: ((String?) -> Unit)? = null
) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressListener?.invoke(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        titleListener?.invoke(title)
    }
}
