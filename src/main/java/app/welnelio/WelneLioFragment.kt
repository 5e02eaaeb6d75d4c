/*
 * Shows a student's plan screen as a seven-column grid in which each day cell takes one column and
 * every other item spans a full row. The view model holds the month, the days list, the selected
 * date and its index. Day-cell clicks change the selection in place and reload, and the month
 * controls ask the view model to shift or reset the month. Observed live data, event-bus events
 * and retries then either replace the adapter's list or reload it.
 */
package app.welnelio

import app.ui.adapter.MultiTypeAdapter
// The first handler of this screen takes the child clicks (month controls), the second the item
// clicks (day cells).
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BaseFragment
import app.binding.StudentListBinding
import app.client.Navigator
import com.ixbetor.ixbetor.R
import listener.ClickListener
import app.course.event.ReloadSignal
import app.course.event.StudentHolder
import eventbus.EventBusCore
import app.ext.launchInLifecycle
import gender.setGenderIcon
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import todaycoursebinder.PlanCourseBinder
import todaycoursebinder.PlanDividerBinder
import todaycoursebinder.PlanStatusBinder
import todaycoursebinder.PlanSummaryBinder
import todaycoursemodel.PlanCourse
import todaycoursemodel.PlanDivider
import todaycoursemodel.PlanStatus
import todaycoursemodel.PlanSummary
import viewmodel.AppViewModelFactory

class WelneLioFragment : BaseFragment<StudentListBinding>(R.layout.fragment_user_today_course) {

    private val viewModel: WelneLioViewModel by viewModel()

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.setPresenter(WelneLioActions())

        with(binder.recyclerView) {
            adapter = this@WelneLioFragment.listAdapter
            // A PlanStatus gets span 1, so seven day cells share a row, while a PlanDivider,
            // PlanSummary or PlanCourse gets span 7 and fills a row alone.
            val gml = GridLayoutManager(context, 7)
            gml.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = this@WelneLioFragment.listAdapter.getItem(position)
                    return if (data is PlanStatus) 1 else 7
                }
            }
            layoutManager = gml
            setHasFixedSize(true)
            // Up to 40 off-screen item views are kept, and with no item animator, `adapter.set` on
            // a single cell rebinds it without the change cross-fade.
            setItemViewCacheSize(40)
            itemAnimator = null
        }

        binder.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(PlanDivider::class.java, PlanDividerBinder())
        register(PlanStatus::class.java, PlanStatusBinder())
        register(PlanSummary::class.java, PlanSummaryBinder())
        register(PlanCourse::class.java, PlanCourseBinder())
        // These month controls are child views, so clicks on them go through the child click
        // handler below by view id.
        addChildClickViewIds(R.id.month_back_view, R.id.month_forward_view, R.id.month_today_view)
        // The month controls are matched by view id; only the reset to today shows the loading
        // view first.
        setOnItemChildClick { _, child, _ ->
            when (child.id) {
                R.id.month_back_view -> viewModel.changeMonth(-1)
                R.id.month_forward_view -> viewModel.changeMonth(1)
                R.id.month_today_view -> {
                    showLoading()
                    viewModel.resetToToday()
                }
            }
        }
        setOnItemClick { adapter, _, position ->
            val item = adapter.getItem(position)
            when (item) {
                is PlanStatus -> {
                    // Only an enabled cell that is not already selected reacts, so clicking the
                    // selected day does nothing.
                    if (!item.selected && item.enabled) {
                        // Day items start at adapter position 1
                        if (viewModel.selectedIndex >= 0) {
                            // Index i in `viewModel.days` maps to adapter position i + 1, so a
                            // selectedIndex of 3 clears the cell at position 4.
                            val prevItem = viewModel.days[viewModel.selectedIndex] as PlanStatus
                            prevItem.selected = false
                            adapter.set(viewModel.selectedIndex + 1, prevItem)
                        }
                        item.selected = true
                        viewModel.selectedYear = item.year
                        viewModel.selectedMonth = item.month
                        viewModel.selectedDay = item.day
                        // This converts back from adapter position to days index, so a click at
                        // position 10 stores 9.
                        viewModel.selectedIndex = position - 1
                        adapter.set(position, item)
                        (adapter.getItem(viewModel.days.size + 1) as? PlanSummary)?.let {
                            it.year = viewModel.selectedYear
                            it.month = viewModel.selectedMonth
                            it.day = viewModel.selectedDay
                            adapter.set(viewModel.days.size + 1, it)
                        }
                        // The reload uses the newly stored year, month and day.
                        showLoading()
                        viewModel.loadData()
                    }
                }
                is PlanCourse -> {
                    // Opens the plan detail with the course id and the view model's current
                    // studentId.
                    Navigator.getNavigator().getUserRouter.openPlanDetail(item.course.id, viewModel.studentId)
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each emitted state replaces the whole list, including days, summary and courses.
        viewModel.courseState.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
        }
        viewModel.studentLive.observe(viewLifecycleOwner) {
            binder.avatarView.setGenderIcon(it?.gender)
            binder.setStudent(it)
            binder.executePendingBindings()
        }
        // Both bus events are handled from STARTED on the immediate main dispatcher: a
        // StudentHolder event switches the student and a ReloadSignal reloads.
        launchInLifecycle {
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
                this@WelneLioFragment,
                StudentHolder::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { holder: StudentHolder ->
                viewModel.switchStudent(holder.student)
            }
        }
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
            this,
            ReloadSignal::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: ReloadSignal ->
            viewModel.loadData()
        }
        // The view model's stateFlow drives the state layout on `binding.content`, which
        // `getLoadSirTarget` returns.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View = binding.content

    /**
     * This is set as the binding's presenter in `initView`; onClick opens the main screen and
     * refreshCourses opens the user home.
     */
    inner class WelneLioActions : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun refreshCourses() {
            Navigator.getNavigator().openUserHome()
        }
    }

    companion object {
        fun newInstance(): WelneLioFragment = WelneLioFragment()
    }
}
