/*
 * Teacher-side course detail screen that shows course details and each student's sign-in state in
 * one multi-type list. initView passes the arguments to the view model, sets NavigationCallback as
 * the presenter and attaches listAdapter to the recycler view. initEvents pushes the view model's
 * state items into the adapter and its signStatus into the binding. It also reloads whenever a
 * ClearSignal event arrives. Child clicks on StudentSignState rows go to the view model, which
 * calls back to show an alert or refresh the row.
 */
package course

import android.view.View
import androidx.lifecycle.Lifecycle
import alert.StudentAlertHelper
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import app.binding.PagedListBinding
import app.course.event.ClearSignal
import eventbus.EventBusCore
import app.ext.setupRecyclerView as linerConfig
import kotlinx.coroutines.Dispatchers
import listener.ClickListener
import app.client.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.teacher.signin.CourseDetailHolder
import app.teacher.signin.NoSignHolder as SignStatusHolder
import app.teacher.signin.StudentSignState
import app.teacher.signin.TeacherCourseHolder
import signinbinders.CourseDetailBinder
import signinbinders.SignStatusBinder
import signinbinders.StudentSignBinder
import signinbinders.TeacherCourseBinder
import ui.title.TitleView
import title.TitleViewBinder
import viewmodel.AppViewModelFactory

/**
 * 老师端课程详情界面Fragment
 *
 * 展示课程详情和学生签到状态列表。
 */
class CourseDetailFragment : BaseFragment<PagedListBinding>(R.layout.fragment_teacher_course_detail) {

    // 视图模型
    private val viewModel: TeacherCourseDetailViewModel by viewModel()

    companion object {
        fun create(): CourseDetailFragment {
            return CourseDetailFragment()
        }
    }

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.setPresenter(NavigationCallback())
        // linerConfig is an alias of setupRecyclerView. The adapter set here is the same
        // listAdapter that the state observer fills.
        binder.recyclerView.linerConfig(context) {
            adapter = this@CourseDetailFragment.listAdapter
        }
        binder.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        // 注册各类型Holder绑定器
        addItemBinder(TeacherCourseHolder::class.java, TeacherCourseBinder(), null)
        // NoSignHolder is imported under the alias SignStatusHolder.
        addItemBinder(SignStatusHolder::class.java, SignStatusBinder(), null)
        addItemBinder(CourseDetailHolder::class.java, CourseDetailBinder(), null)
        addItemBinder(TitleView::class.java, TitleViewBinder(), null)
        addItemBinder(StudentSignState::class.java, StudentSignBinder(), null)

        // 注册可点击子项
        addChildClickViewIds(R.id.action_view, R.id.info_action)

        // 处理点击事件
        setOnItemChildClick { adapter, view, position ->
            when (view.id) {
                // Info button: loads the row student's details through the view model, then shows
                // them in a student alert dialog.
                R.id.info_action -> {
                    val item = adapter.getItem(position)
                    // Clicks on rows of other item types are ignored.
                    if (item is StudentSignState) {
                        viewModel.getStudentInfo(requireContext(), item.student) { srudentInfo ->
                            StudentAlertHelper.showStudentAlert(requireContext(), srudentInfo)
                        }
                    }
                }
                // Action button: the view model handles the student. Its callback sets the same
                // item back at its position so the row is bound again.
                R.id.action_view -> {
                    val item = adapter.getItem(position)
                    if (item is StudentSignState) {
                        viewModel.handleStudentClick(requireContext(), item.student) {
                            // 刷新该列表项
                            adapter.setData(position, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading, error and empty state layouts cover binding.content.
     */
    override fun getLoadSirTarget(): View = binding.content

    /**
     * Retrying from an error state runs the same load as loadData.
     */
    override fun onRetry() {
        viewModel.loadData()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.state.observe(viewLifecycleOwner) {
            // Each emitted state replaces the whole adapter list with its items.
            listAdapter.setList(it.items)
        }
        viewModel.signStatus.observe(viewLifecycleOwner) {
            binder.setPage(it)
            binder.executePendingBindings()
        }

        // Reloads the list when a ClearSignal is posted under its class name. Events are delivered
        // on Main.immediate while this fragment is at least STARTED.
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
            this,
            ClearSignal::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: ClearSignal -> viewModel.loadData() }

        // Connects the view model's stateFlow to the state layouts on the content target.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    inner class NavigationCallback : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        /**
         * 签到按钮点击，交给 ViewModel 处理。
         */
        fun showDialog() {
            // Delegates the sign button to the view model with the fragment context.
            viewModel.onSignButtonClick(requireContext())
        }
    }
}
