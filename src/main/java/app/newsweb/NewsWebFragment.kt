/*
 * Shows a news item in an embedded AgentWeb view, with its data supplied by NewsWebViewModel.
 * initView passes the fragment arguments to the view model and builds the web view inside
 * binder.content. initEvents then observes the title and url LiveData. A url that starts with
 * "http" is loaded as a page, and anything else is wrapped as HTML and loaded as data. Page titles
 * reported by the chrome client flow back through the view model into the binding.
 */
package app.newsweb

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.observe
import app.binding.NavContentBinding
import app.client.Navigator
import app.ext.StringUtils.toHtml as wrapHtml
import app.web.ProgressTitleChromeClient
import ui.base.BaseFragment
import com.just.agentweb.AgentWeb
import com.ixbetor.ixbetor.R
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsWebFragment: BaseFragment<NavContentBinding>(R.layout.fragment_news_web) {

    companion object {
        fun create(): NewsWebFragment = NewsWebFragment()
    }

    private val viewModel: NewsWebViewModel by viewModel()

    private var agentWeb: AgentWeb? = null

    override fun initView() {
        super.initView()

        viewModel.initArgs(arguments)

        // The binding's teacher variable gets a listener that opens the main screen when clicked.
        binder.teacher = RetryCallback()

        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binder.content, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.parseColor("#1B68FF"))
            .setWebChromeClient(
                ProgressTitleChromeClient(
                    titleListener = { title ->
                        viewModel.updateTitle(title)
                    }
                )
            )
            .createAgentWeb()
            .ready()
            .get()

        binder.executePendingBindings()   // 更新ui数据
    }

    override fun initEvents() {
        super.initEvents()

        with(viewModel) {
            getTitle().observe(viewLifecycleOwner) { title ->
                binder.title = title
                binder.executePendingBindings()
            }

            getUrl().observe(viewLifecycleOwner) { url ->
                if (!isLoading() && url != null) {
                    setLoading(true)
                    if (url.startsWith("http")) {
                        agentWeb?.urlLoader?.loadUrl(url) // 加载网页
                    } else {
                        agentWeb?.urlLoader?.loadData(wrapHtml(url), "text/html", "utf-8") // 加载网页
                    }
                }
            }

            // Success or error states emitted by the view model's loadData drive the state layout
            // shown over the content area.
            addStateLayoutObverser(stateFlow)
        }
    }

    override fun onRetry() {
        loadData()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * State views from LoadSir replace the web container, not the whole fragment.
     */
    override fun getLoadSirTarget(): View {
        return binder.content
    }

    inner class RetryCallback : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

    }

}
