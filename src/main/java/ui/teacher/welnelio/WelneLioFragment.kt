/*
 * Shows a teacher's monthly calendar and the course arrangements for the selected day in a single
 * seven-column grid list. WelneLioViewModel builds the item list, and its courses LiveData
 * replaces the adapter contents on every emission. Clicking a day changes the selection on both
 * the adapter items and the view model's selected fields, then reloads. The month buttons and the
 * today button go back through the view model. The fragment assumes a fixed layout: position 0 is
 * the month header, positions 1 to days.size are the day cells, and the next position is the
 * selected-date title.
 */
package ui.teacher.welnelio

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ixbetor.ixbetor.R
import ui.base.BaseFragment
import app.client.Navigator
import app.course.event.ClearSignal
import com.ixbetor.ixbetor.app.calendar.SelectedDate
import app.teacher.today.PlanArrangementItem
import app.teacher.today.TeacherWelneLioDate
import app.teacher.today.WeekdayDate
import app.binding.RecyclerBinding2
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import listener.ClickListener
import toast.ToastUtil
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import teacher.course.adapter.CourseDateBinder
import teacher.course.adapter.CourseItemBinder
import teacher.course.adapter.CourseTitleBinder
import teacher.course.adapter.CourseTopBinder
import app.teacher.today.TeacherWelneLioTop
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppViewModelFactory

class WelneLioFragment : BaseFragment<RecyclerBinding2>(
    R.layout.fragment_teacher_today_course) {
    private val mViewModel: WelneLioViewModel by viewModel()

    override fun initView() {
        super.initView()
        mViewModel.initArgs(arguments)
        binding.presenter = RetryCallback()
        binding.recyclerView.let {
            it.adapter = listAdapter
            // With seven columns, each day cell takes one column so the 42 cells form six week
            // rows; every other item spans the full row.
            var spanCount = 7
            val mLayoutManager = GridLayoutManager(it.context, spanCount)
            mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (listAdapter.getItem(position) is TeacherWelneLioDate) {
                        1
                    } else {
                        7
                    }
                }
            })
            it.layoutManager = mLayoutManager
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(40)
            it.itemAnimator = null
        }
        binding.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        // Every state emitted by the view model replaces the whole adapter list.
        mViewModel.courses.observe(viewLifecycleOwner, Observer { listAdapter.setItems(it.items) })
        // A ClearSignal received while the view is at least STARTED reloads the arrangements for
        // the current selection.
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent<ClearSignal>(viewLifecycleOwner, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            mViewModel.loadData()
        }
        addStateLayoutObverser(mViewModel.stateFlow)
    }

    override fun onRetry() {
        mViewModel.loadData()
    }

    override fun loadData() {
        mViewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(TeacherWelneLioTop::class.java, CourseTopBinder())
            register(TeacherWelneLioDate::class.java, CourseDateBinder())
            register(WeekdayDate::class.java, CourseTitleBinder())
            register(PlanArrangementItem::class.java, CourseItemBinder())
            // Back and forward only rebuild the grid for the neighbouring month and do not load
            // arrangements; today shows the loading toast, and selectToday's reload dismisses it.
            addChildClickViewIds(R.id.month_back_view, R.id.month_forward_view, R.id.month_today_view)
            setOnItemChildClick { _, view, _ ->
                when (view.id) {
                    R.id.month_back_view -> mViewModel.shiftMonth(-1)
                    R.id.month_forward_view -> mViewModel.shiftMonth(1)
                    R.id.month_today_view -> {
                        requireContext().let {
                            // The background colour has an alpha of 01, so the loading overlay is
                            // almost fully transparent.
                            ToastUtil.showLoading(it, bgColor = Color.parseColor("#01FFFFFF"))
                        }
                        mViewModel.selectToday()
                    }
                }
            }
            setOnItemClick { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is TeacherWelneLioDate) {
                    // Cells from the neighbouring months are disabled, so clicks on them and on
                    // the day already selected are ignored.
                    if (!item.selected && item.isEnable) {
                        // Adapter positions are day indexes plus one because of the header at
                        // position 0; for example, selected index 10 is redrawn at position 11.
                        if (mViewModel.getSelectedIndex() >= 0) {
                            val old = mViewModel.getDays()[mViewModel.getSelectedIndex()]
                            old.selected = false
                            adapter.setItem(mViewModel.getSelectedIndex() + 1, old)
                        }
                        item.selected = true
                        mViewModel.setSelectedYear(item.year)
                        mViewModel.setSelectedMonth(item.month)
                        mViewModel.setSelectedDay(item.day)
                        // Converts the adapter position back to a day index, keeping the plus-one
                        // rule used above.
                        mViewModel.setSelectedIndex(position - 1)
                        adapter.setItem(position, item)
                        // With 42 day cells, days.size + 1 is position 43, the first item after
                        // the grid.
                        val titleItem = adapter.getItem(mViewModel.getDays().size + 1)
                        if (titleItem is SelectedDate) {
                            titleItem.year = mViewModel.getSelectedYear()
                            titleItem.month = mViewModel.getSelectedMonth()
                            titleItem.day = mViewModel.getSelectedDay()
                            adapter.setItem(mViewModel.getDays().size + 1, titleItem)
                        }
                        requireContext().let {
                            ToastUtil.showLoading(it, bgColor = Color.parseColor("#01FFFFFF"))
                        }
                        // loadData dismisses the loading toast on both success and failure.
                        mViewModel.loadData()
                    }
                }else if(item is PlanArrangementItem ){
                    Log.d("custom", item.arrangement.id.toString()+" " )
                   Navigator.getNavigator().getTeacherRouter.openTeacherCourseDetail(item.arrangement.id)
                }
            }
        }
    }

    override fun getLoadSirTarget(): View {
        return binding.content
    }

    /**
     * Bound as the layout's presenter; its click goes to the main screen instead of retrying the
     * load.
     */
    inner class RetryCallback : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }

    companion object {
        fun newInstance(): WelneLioFragment = WelneLioFragment()
    }
}
