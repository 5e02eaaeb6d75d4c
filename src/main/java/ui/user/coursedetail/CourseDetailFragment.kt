/*
 * Shows a course's detail as a recycler list with a WebView header that renders the course brief,
 * and handles the enroll action. initView builds the list and, while no header exists, the WebView
 * header. initEvents then observes the view model's LiveData: list items go to the adapter, the
 * detail's brief is loaded into the WebView, and the button index drives the binding. The enroll
 * listener reads the view model's status, selection and detail to choose between deselecting,
 * submitting no materials, or asking the user to pick materials first. releaseViews drops the
 * WebView references so that the next initView builds a fresh header.
 */
package ui.user.coursedetail

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.client.Navigator
import app.course.binder.CourseDetailInfoBinder
import app.course.binder.CourseDetailPlanBinder
import app.course.binder.CourseDetailTitleBinder
import app.ext.dpToPx
import app.ext.launchInLifecycle
import app.ext.StringUtils.toHtml as wrapHtml
import app.ui.adapter.MultiTypeAdapter
import ui.base.BaseFragment
import listener.ClickListener
import com.ixbetor.ixbetor.R
import course.model.CourseArrangementWrapper
import course.model.CourseDetailTitle
import course.model.CourseDetailWrapper
import coursedetail.showCourseDetailAlert
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailFragment : BaseFragment<RecyclerBinding>(R.layout.fragment_user_course_detail) {

    private val viewModel: CourseDetailViewModel by viewModel()

    companion object {
        fun newInstance() = CourseDetailFragment()
    }

    /**
     * Held from initView until releaseViews; a null container is what tells initView to build the
     * header again.
     */
    private var webViewContainer: LinearLayoutCompat? = null
    private var webView: WebView? = null

    @SuppressLint("InflateParams")
    override fun initView() {
        super.initView()
        // Arguments must be parsed before the binding reads isOnlyShow below and before any load
        // uses courseId.
        viewModel.initArgs(arguments)
        binder.setPresenter(CourseDetailActionListener())
        binder.recyclerView.layoutManager = LinearLayoutManager(binder.recyclerView.context)
        binding.recyclerView.adapter = listAdapter
        binder.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            itemAnimator = null
        }
        // This guard stops a second web header from being added if initView runs again while the
        // first header still exists.
        if(null == webViewContainer) {
            val webView = WebView(requireContext())
            webView.settings?.let {
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                it.javaScriptEnabled = false
                it.domStorageEnabled = true
                it.defaultTextEncodingName = "UTF-8"
            }
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return false
                }
            }
            // Lets a secure page load resources from insecure origins inside the rendered brief.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 15.dpToPx()
                marginEnd = 15.dpToPx()
            }
            // The WebView starts invisible and is only made visible by the detail observer after a
            // brief has been loaded.
            webView.visibility = View.INVISIBLE
            webView.setBackgroundColor(Color.WHITE)
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            this.webView = webView

            // Remote WebView debugging is switched on only when the application info carries the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled(0 != (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            webViewContainer =
                (layoutInflater.inflate(R.layout.view_user_course_detail_web, null) as LinearLayoutCompat)
            webViewContainer?.apply {
                addView(webView)
                // Index 0 places the web container first among the adapter's header views.
                listAdapter.addHeaderView(this@apply, 0)
            }
        }
        binder.enabled = viewModel.isOnlyShow
        binder.executePendingBindings()
    }

    override fun releaseViews() {
        super.releaseViews()
        webViewContainer = null
        webView = null
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(CourseDetailWrapper::class.java, CourseDetailInfoBinder())
            register(CourseDetailTitle::class.java, CourseDetailTitleBinder())
            register(CourseArrangementWrapper::class.java, CourseDetailPlanBinder())
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.listState.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
        }
        viewModel.detailState.observe(viewLifecycleOwner) {
            // detailState starts as null, so nothing is rendered until the first successful load
            // posts a detail.
            if (null != it) {
                // A detail without a brief leaves the WebView invisible.
                it.brief?.apply {
                    webView?.loadData(wrapHtml(this), "text/html", "UTF-8")
                    launchInLifecycle {
                        // The view is shown 100 ms after loadData is called, inside the lifecycle
                        // scope, so the page has begun rendering before it appears.
                        delay(100)
                        webView?.visibility = View.VISIBLE
                    }
                }
                binder.executePendingBindings()
            }
        }
        viewModel.buttonState.observe(viewLifecycleOwner) {
            binder.index = it
            binder.executePendingBindings()
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        loadData()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * The loading, error and retry state layout is drawn over listLayout rather than the whole
     * fragment.
     */
    override fun getLoadSirTarget(): View {
        return binder.listLayout
    }

    inner class CourseDetailActionListener : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        fun onEnrollClick() {
            val status = viewModel.currentStatus
            // Status 2 (conflict), 3 (full) and 4 (bought) block enrolling, so only 0 and 1 go on.
            if (status > 1) return
            // An already selected course is toggled off instead of being submitted again.
            if (viewModel.isSelected) {
                viewModel.submitConflict()
                return
            }
            // The method returns silently when no detail has loaded yet.
            val currentDetail = viewModel.courseDetail ?: return
            // With no materials to choose from, the enrollment is submitted at once with an empty
            // list.
            if (currentDetail.materialList.isNullOrEmpty()) {
                viewModel.submitMaterials(ArrayList())
                return
            }
            val context = requireContext()
            // Otherwise the user picks materials in the alert, and its callback submits the chosen
            // list.
            context.showCourseDetailAlert(
                currentDetail.materialList
            ) {
                viewModel.submitMaterials(it)
            }
        }

    }

}
