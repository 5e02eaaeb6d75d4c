/*
 * Shows the home screen: a pull-to-refresh list whose header is a banner pager, fed by
 * HomeViewModel. initView builds the banner and list adapter and wires pull-down to
 * loadData(false) and load-more to loadMore(). initEvents then subscribes to banners, news,
 * courses, the state flow and two bus events, with news filling the list body and courses its
 * footer. The banner's current page is saved into the view model in releaseViews and restored
 * after each banner refresh, so it survives view recreation. Row taps and header buttons open
 * screens through Navigator, some only after a login or student check.
 */
package home

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BannerPagerBinding
import app.binding.RecyclerRefreshBinding
import app.client.ClientManager
import app.client.Navigator
import app.course.event.CourseEvent
import app.course.event.RefreshSignal
import app.ext.launchInLifecycle
import app.ext.setAdapter
import app.home.HomeAdd
import app.home.HomeChildren
import app.home.HomeItemMore
import app.home.HomeItemOne
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemClick
import ui.base.BaseFragment
import com.ixbetor.ixbetor.NotificationClickActivity
import com.ixbetor.ixbetor.R
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing as finishLoading
import refresh.finishRefreshing
import refresh.onRefreshListener as onRefresh
import refresh.setOnRefreshAction
import java.lang.ref.WeakReference
import ui.title.TitleView
import title.TitleViewBinder
import userhome.UserHomeAddBinder
import userhome.UserHomeBannerBinder
import userhome.UserHomeChildrenBinder
import userhome.UserHomeItemMoreBinder
import userhome.UserHomeItemOneBinder
import viewmodel.AppViewModelFactory

class HomeFragment : BaseFragment<RecyclerRefreshBinding>(R.layout.fragment_user_home) {

    /**
     * Obtained through Koin's viewModel delegate, so it outlives the fragment's view and can keep
     * lastLoadedPage while the view is rebuilt.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Set in initView and cleared in releaseViews; code outside initView reaches it with ?. so
     * late flow emissions after release do nothing.
     */
    private var bannerBinding: BannerPagerBinding? = null
    private var bannerAdapter: UserHomeBannerBinder? = null

    override fun initView() {
        super.initView()
        // Inflated with no parent because it is attached later as the list header, not placed in
        // the fragment layout.
        bannerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_user_home_banner,null,false)
        bannerBinding!!.bannerViewPager.setLifecycleRegistry(lifecycle)
        bannerAdapter = UserHomeBannerBinder()
        bannerBinding!!.bannerViewPager.setAdapter(bannerAdapter!!)
        bannerBinding!!.bannerViewPager.setAutoPlay(false)
        bannerBinding!!.bannerViewPager.create()
        // HomeActions supplies the click handlers that the banner layout binds to.
        bannerBinding?.pagerData = HomeActions()

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.setItemViewCacheSize(10)
        binding.recyclerView.setHasFixedSize(true)
        // With no animator, each setItems call redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = listAdapter

        // Pull-down passes false, while retry and both bus events go through loadData(), which
        // passes true.
        binding.refreshLayout.onRefresh {
            viewModel.loadData(false)
        }

        binding.refreshLayout.setOnRefreshAction {
            viewModel.loadMore()
        }
        // Added at index 0 after the adapter is attached, so the banner sits above every list row.
        listAdapter.addHeaderView(bannerBinding!!.root, 0)
    }

    override fun releaseViews() {
        super.releaseViews()
        // Saved before the binding is dropped; initEvents jumps back to this page once banner data
        // arrives again.
        bannerBinding?.bannerViewPager?.currentItem?.let { viewModel.lastLoadedPage = it }
        bannerBinding = null
        bannerAdapter = null
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * Each register call maps a row data class to the binder that draws it; the click handler
     * below branches on the same classes.
     */
    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(HomeChildren::class.java, UserHomeChildrenBinder(), null)
        register(HomeAdd::class.java, UserHomeAddBinder(), null)
        register(TitleView::class.java, TitleViewBinder(), null)
        register(HomeItemOne::class.java, UserHomeItemOneBinder(), null)
        register(HomeItemMore::class.java, UserHomeItemMoreBinder(), null)
        // A tap on a row is an item click (BRVAH gives a row's own tap to its binder otherwise).
        setOnItemClick { adapter, _, position ->
            when (val item = adapter.getItem(position)) {
                is HomeChildren -> {
                    Navigator.getNavigator().getUserRouter.openWelneLio(item.student)
                }
                is HomeAdd -> {
                    // Only users passing the login check reach the add-children screen.
                    if (ClientManager.instance.isLoggedIn(true)) {
                        Navigator.getNavigator().getUserRouter.openAddChildren()
                    }
                }
                is HomeItemOne -> {
                    // Rows whose link is not a web link ignore taps.
                    if (item.link.isWeb) {
                        Navigator.getNavigator().getUserRouter.openNewsWeb(
                            item.link.id,
                            item.link.type,
                            item.link.title
                        )
                    }
                }
                is HomeItemMore -> {
                    // Handled the same way as HomeItemOne.
                    if (item.link.isWeb) {
                        Navigator.getNavigator().getUserRouter.openNewsWeb(
                            item.link.id,
                            item.link.type,
                            item.link.title
                        )
                    }
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        launchInLifecycle {
            viewModel.banners.collectLatest {
                // collectLatest drops handling of an older list when a newer one arrives; after
                // refreshData, setCurrentItem with false jumps without animation to the saved
                // page, e.g. page 2 before view recreation shows page 2 again.
                bannerBinding?.bannerViewPager?.refreshData(it)
                bannerBinding?.bannerViewPager?.setCurrentItem(viewModel.lastLoadedPage, false)
            }
        }
        viewModel.news.observe(viewLifecycleOwner) {
            listAdapter.setItems(it.items)
            binding.refreshLayout.finishRefresh()
            // noMore tells the refresh layout whether loading more stops after a
            // refresh.
            binding.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.courses.observe(viewLifecycleOwner) {
            // Courses fill the footer, so they appear below the news items set by the observer
            // above.
            listAdapter.setFooter(it.items)
            binding.refreshLayout.finishLoading(it.noMore, it.isError)
        }
        // Drives the loading, error and retry states shown over the view from getLoadSirTarget.
        addStateLayoutObverser(viewModel.stateFlow)

        // 监听课程变化的事件
        val weakRefThis = WeakReference(this)
        // The dispatcher and minimum view state below are passed to both observeEvent calls.
        val lifecycleScope = Dispatchers.Main.immediate
        val lifecycleState = Lifecycle.State.STARTED
        AppViewModelFactory.create(EventBusCore::class.java).run {
            observeEvent<CourseEvent>(
                lifecycleOwner = viewLifecycleOwner,
                lifecycleScope = lifecycleScope,
                lifecycleState = lifecycleState,
            ) {
                // A course change reloads the whole screen with loadData(true).
                weakRefThis.get()?.loadData()
            }
            observeEvent<RefreshSignal>(
                lifecycleOwner = viewLifecycleOwner,
                lifecycleScope = lifecycleScope,
                lifecycleState = lifecycleState,
            ) {
                weakRefThis.get()?.loadData()
            }
        }
    }

    /**
     * Used for the first load, onRetry and both bus events.
     */
    override fun loadData() {
        viewModel.loadData(true)
    }

    override fun getLoadSirTarget(): View {
        return binding.refreshLayout
    }

    override fun isDelayLoad(): Boolean =
        false

    /**
     * Inner so its handlers can call the fragment's requireContext() for the student prompt.
     */
    inner class HomeActions {
        fun onClickMessage() {
            // Opens the week plan only when hasStudentsOrPrompt returns true for this context.
            if (ClientManager.instance.hasStudentsOrPrompt(true, requireContext())) {
                Navigator.getNavigator().getUserRouter.openWeekPlan()
            }
        }

        fun onClickWallet() {
            if (ClientManager.instance.isLoggedIn(true)) {
                Navigator.getNavigator().getUserRouter.openApply()
            }
        }

        fun onClickCoupon() {
            if (ClientManager.instance.hasStudentsOrPrompt(true, requireContext())) {
                Navigator.getNavigator().getUserRouter.openSydeRia()
            }
        }

        fun onClickNotification() {
            if (ClientManager.instance.hasStudentsOrPrompt(true, requireContext())) {
                Navigator.getNavigator().getUserRouter.openZenreZo()
            }
            val intent = Intent(requireContext(), NotificationClickActivity::class.java)
            intent.action = "com.ixbetor.ixbetor.NotificationClickActivity"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Log.d("custom", "${intent.toUri(Intent.URI_INTENT_SCHEME)} ")
        }
    }

    companion object {
        /**
         * Factory for a new fragment with no arguments.
         */
        fun create() = HomeFragment()
    }
}
