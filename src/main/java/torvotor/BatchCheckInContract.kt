/*
 * Fragment that lists a course with its class students for batch check-in, backed by
 * TorvoTorViewModel. initView hands the fragment arguments to the view model before anything else
 * uses it. A tap on a student row calls sign for that student, and a tap on its info_action child
 * shows that student's details in an alert. View model LiveData feeds the list items and the
 * selected count, and the Presenter bound into the layout handles the page's buttons.
 */
package torvotor

import alert.StudentAlertHelper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerPageBinding
import app.client.Navigator
import app.ext.setupRecyclerView as linerConfig
import app.teacher.ClassStudentHolder
import app.teacher.TeacherCourseHolder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import binders.ClassStudentBinder
import binders.TeacherCourseBinder
import com.ixbetor.ixbetor.R
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.CourseDetailState
import title.TitleViewBinder
import ui.base.BaseFragment
import ui.title.TitleView

class BatchCheckInContract : BaseFragment<RecyclerPageBinding>(R.layout.fragment_teacher_batch_sign) {

    companion object {
        fun newInstance() = BatchCheckInContract()
    }

    private val viewModel by viewModel<TorvoTorViewModel>()

    override fun initView() {
        super.initView()
        // Runs first so the view model has its arguments before loadData or any click handler
        // reaches it.
        viewModel.initArgs(arguments)
        binding.listener = Presenter()

        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.linerConfig(context) {
            this.adapter = this@BatchCheckInContract.listAdapter
        }
        // Applies the listener binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun createListAdapter() = MultiTypeAdapter().apply {
        register(TeacherCourseHolder::class.java, TeacherCourseBinder(), null)
        register(TitleView::class.java, TitleViewBinder(), null)
        register(ClassStudentHolder::class.java, ClassStudentBinder(), null)

        // Only ids listed here reach setOnItemChildClick, so the info_action check below depends
        // on this call.
        addChildClickViewIds(R.id.info_action)
        setOnItemChildClick { adapter, view, position ->
            if (view.id == R.id.info_action) {
                val item = adapter.getItem(position)
                if (item is ClassStudentHolder) {
                    // Queries the student's info and shows the result in an alert; rows that are
                    // not ClassStudentHolder are ignored.
                    viewModel.queryStudentInfo(requireContext(), item.student) {
                        StudentAlertHelper.showStudentAlert(requireContext(), it)
                    }
                }
            }
        }
        setOnItemClick { adapter, _, position ->
            val classModel = adapter.getItem(position)
            if (classModel is ClassStudentHolder) {
                viewModel.sign(classModel.student)
                // Hands the same holder back to the adapter at its position after sign has run.
                adapter.setItem(position, classModel)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Every new CourseDetailState replaces all list items with courseDetail.items.
        viewModel.state.observe(viewLifecycleOwner, Observer { courseDetail: CourseDetailState ->
            listAdapter.setItems(courseDetail.items)
        })

        // Pushes the selected count into the binding's page index and applies it immediately.
        viewModel.selectedCountState.observe(viewLifecycleOwner, Observer { count: Int ->
            binding.setPageIndex(count)
            binding.executePendingBindings()
        })

        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    /**
     * Makes binding.content the view that the load-state pages are shown over.
     */
    override fun getLoadSirTarget(): View {
        return binding.content
    }

    inner class Presenter : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        /**
         * Signs in the currently selected students, passing the fragment's context.
         */
        fun reloadWithContext() {
            viewModel.signSelected(requireContext())
        }
    }
}
