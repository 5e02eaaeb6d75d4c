/*
 * Shows a refreshable list of course packs from ApplyViewModel, with an optional student header at
 * the top. initView sets up the RecyclerView, pull-to-refresh and the retry handler. initEvents
 * observes the view model's LiveData and state flow, and listens for StudentHolder events, which
 * call setStudent and reload for a different student. loadData and onRetry do a full load that
 * shows the loading state, while pull-to-refresh reloads quietly. Tapping a pack row opens course
 * selection for the current student.
 */
package app.apply

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.apply2.ApplyItem
import app.apply2.ApplyUserItem
import ui.base.BaseFragment
import app.binding.FragmentApplyBinding
import app.client.Navigator
import listener.ClickListener
import app.course.event.StudentHolder
import app.ext.repeatOnState
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import app.user.apply.UserApplyItemBinder
import app.user.apply.UserApplyUserBinder
import com.ixbetor.ixbetor.R
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing
import refresh.onRefreshListener
import viewmodel.AppViewModelFactory

class ApplyFragment : BaseFragment<FragmentApplyBinding>(R.layout.fragment_user_apply) {

    companion object {
        fun newInstance() = ApplyFragment()
    }

    private val viewModel: ApplyViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Keeps up to ten off-screen rows attached so that scrolling back does not rebind
            // them. setHasFixedSize tells the RecyclerView that adapter changes do not alter its
            // own size.
            setItemViewCacheSize(10)
            setHasFixedSize(true)
        }
        binding.refreshLayout.onRefreshListener {
            // Passing false skips the loading state, so the refresh header is the only progress
            // indicator.
            viewModel.loadData(false)
        }
        binding.recyclerView.adapter = listAdapter
        binding.handler = RetryAction()
        // Applies the handler binding at once rather than on the next binding pass.
        binding.executePendingBindings()
    }

    override fun createListAdapter() = MultiTypeAdapter().apply {
        register(ApplyUserItem::class.java, UserApplyUserBinder())
        register(ApplyItem::class.java, UserApplyItemBinder())

        addChildClickViewIds(R.id.switch_view)
        // The student header's switch button opens the user home.
        setOnItemChildClick { _, _, _ ->
            Navigator.getNavigator().openUserHome()
        }
        setOnItemClick { adapter, _, position ->
            if (viewModel.student == null) {
                return@setOnItemClick
            }
            // Position 0 holds the ApplyUserItem header whenever the view model has a student, so
            // only later rows can be packs; the type check below still filters anything else.
            if (position > 0) {
                val item = adapter.getItem(position)
                if (item is ApplyItem) {
                    Navigator.getNavigator().getUserRouter.openChooseCourse(
                        packId = item.pack.id,
                        student = viewModel.student!!,
                        title = item.pack.name,
                        reSign = item.pack.blnReSign,
                        onlyBasic = item.pack.blnOnlyBasicCourseReSign,
                    )
                }

            }
        }
    }


    override fun initEvents() {
        super.initEvents()
        viewModel.courseState.observe(viewLifecycleOwner) {
            listAdapter.setItems(it.items)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishRefreshing(it.success)
        }

        viewModel.refreshState.observe(viewLifecycleOwner) {
            listAdapter.setFooter(it.items)
            binding.refreshLayout.finishRefreshing(it.noMore, it.isError)
        }

        repeatOnState {
            // Listen for the student selection event and reload for the new student
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
                this@ApplyFragment,
                StudentHolder::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
            ) { event: StudentHolder ->
                viewModel.setStudent(event.student)
            }
        }
        // The loading, success and error states that ApplyViewModel.loadData emits drive the base
        // fragment's state layout.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * Retries go through loadData, so the loading state is shown again.
     */
    override fun onRetry() {
        loadData()
    }

    override fun loadData() {
        viewModel.loadData(true)
    }


    override fun getLoadSirTarget() = binding.refreshLayout

    /**
     * Bound as the layout's handler; a click leaves this screen for the main one.
     */
    inner class RetryAction : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }


}
