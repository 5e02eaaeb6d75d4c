/*
 * Builds the teacher home list: a data-bound banner header inflated here, then the rows from the
 * view model, each drawn by the binder registered for its type. First load, retry, pull-to-refresh
 * and the bar's refresh action all call viewModel.loadData. Its banner and list results come back
 * through LiveData observed with the view's lifecycle. Child-view clicks open the calendar or the
 * week plan, and a lesson row opens its detail through the teacher router.
 */
package home

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BannerSectionBinding
import app.binding.BaseRefreshBinding
import app.binding.TextBinding2
import app.binding.TitleBarBinding
import app.client.Navigator
import app.ui.adapter.BindingBannerAdapter
import app.ui.adapter.BindingItemBinder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.Banner
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.onRefreshListener
import teacher.course.adapter.CourseItemBinder
import teacher.course.adapter.safeOperateBinding
import teacher.home.TeacherHomeViewModel
import teacher.home.item.WeekPlanHeaderItem
import teacher.home.item.WeekPlanItem
import ui.base.BaseFragment

/**
 * The teacher's Home tab: the banner with two shortcuts (scan a pickup code, the pickup records),
 * then the classes of today under a row that opens the course calendar and the week plan.
 */
class TeacherHomeFragment : BaseFragment<BaseRefreshBinding>(R.layout.fragment_teacher_home) {

    /**
     * Provided by Koin and scoped to this fragment.
     */
    private val viewModel: TeacherHomeViewModel by viewModel()
    /**
     * Lives from initView to releaseViews; the banner observer reads it with ?. so an update
     * arriving after release is ignored.
     */
    private var bannerBinding: BannerSectionBinding? = null

    override fun initView() {
        super.initView()
        // One instance is the presenter for both the page layout and the banner, so the same
        // buttons behave the same in either place.
        val actions = RefreshActions()
        binder.setPresenter(actions)
        // The banner is the list's header, above the classes.
        bannerBinding = DataBindingUtil.inflate<BannerSectionBinding>(
            layoutInflater, R.layout.view_teacher_home_banner, null, false
        ).apply {
            setPresenter(actions)
            // The pager is given the fragment's lifecycle, not the view's.
            bannerPager.setLifecycleRegistry(lifecycle)
            bannerPager.setAdapter(BannerImageAdapter())
            bannerPager.create()
            // Bindings are flushed before the header is attached, so the presenter is already
            // bound when it first draws.
            executePendingBindings()
        }
        binder.recyclerView.layoutManager = LinearLayoutManager(binder.recyclerView.context)
        binder.recyclerView.adapter = listAdapter
        // Index 0 puts the banner above every row, the title row included.
        listAdapter.addHeaderView(bannerBinding!!.root, 0)
        // A pull calls loadData, and the spinner is stopped in the list observer in initEvents.
        binder.refreshLayout.onRefreshListener { viewModel.loadData() }
        binder.executePendingBindings()
    }

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(WeekPlanHeaderItem::class.java, TodayTitleBinder())
        register(WeekPlanItem::class.java, CourseItemBinder())
        // Only views with these two ids report child clicks, in whichever row they appear.
        addChildClickViewIds(R.id.course_calendar_view, R.id.week_plan_view)
        setOnItemChildClick { _, view, _ ->
            when (view.id) {
                R.id.course_calendar_view -> Navigator.getNavigator().getTeacherRouter.openTeacherWelneLio()
                R.id.week_plan_view -> Navigator.getNavigator().getTeacherRouter.openTeacherWeekPlan()
            }
        }
        // For any item other than a lesson row, the as? cast gives null and the click does
        // nothing.
        setOnItemClick { adapter, _, position ->
            (adapter.getItem(position) as? WeekPlanItem)?.let {
                // The lesson's arrangement id selects the detail page to open.
                Navigator.getNavigator().getTeacherRouter.openTeacherCourseDetail(it.arrangement.id)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each new banner list replaces the pager's pages.
        viewModel.banners.observe(viewLifecycleOwner) { bannerBinding?.bannerPager?.refreshData(it) }
        viewModel.uiStateData.observe(viewLifecycleOwner) {
            // The whole list is replaced and the pull spinner is then stopped; this runs after
            // every load, not only after pulls.
            listAdapter.setItems(it.items)
            binder.refreshLayout.finishRefresh()
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * The first load and a retry run the same full load as pull-to-refresh.
     */
    override fun loadData() = viewModel.loadData()

    override fun onRetry() = viewModel.loadData()

    override fun getLoadSirTarget(): View = binder.refreshLayout

    override fun releaseViews() {
        super.releaseViews()
        // Cleared after super, so the header binding is not held past the view.
        bannerBinding = null
    }

    /**
     * The layouts' bindings call these methods; each one backs a button or the refresh action.
     */
    inner class RefreshActions {
        // The bar above the list loads the page again.
        fun onRefresh() = viewModel.loadData()

        /**
         * The left shortcut opens the code scanner and the right one opens the pickup records.
         */
        fun onLeftButtonClick() = Navigator.getNavigator().openScanCode()

        fun onRightButtonClick() = Navigator.getNavigator().getTeacherRouter.openPickUpRecords()
    }

    private class BannerImageAdapter :
        BindingBannerAdapter<Banner, TextBinding2>(R.layout.adapter_teacher_home_banner) {
        override fun bindItem(binding: TextBinding2?, data: Banner, position: Int) {
            // Each page shows its banner's pic value as the binding's text; a null binding is
            // skipped.
            binding?.safeOperateBinding { setText(data.pic) }
        }
    }

    private class TodayTitleBinder :
        BindingItemBinder<WeekPlanHeaderItem, TitleBarBinding>(R.layout.adapter_teacher_home_title) {
        /**
         * The title row has nothing to bind; flushing makes its fixed bindings show right away.
         */
        override fun convert(holder: BinderDataBindingHolder<TitleBarBinding>, data: WeekPlanHeaderItem) {
            holder.dataBinding.executePendingBindings()
        }
    }
}
