/*
 * Shows a refreshable list of leave records backed by SydeRiaViewModel. Pull-to-refresh, a posted
 * ReloadSignal and onRetry all call loadData, and the action set through setOnRefreshAction calls
 * loadMore. listState then replaces the adapter's items, and moreState passes its items to
 * setFooter, each closing the refresh layout's pending state. Tapping a record's content view
 * opens its plan detail through the user router.
 */
package syderia

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbetor.ixbetor.R
import app.binding.RefreshRecyclerBinding
import app.client.Navigator
import app.course.event.ReloadSignal
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.user.leave.UserLeaveRecordAdapter
import ui.base.BaseFragment
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import leaveitem.LeaveRecordItem
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing as finishLoadingMore
import refresh.finishRefreshing
import refresh.onRefreshListener as onRefresh
import refresh.setOnRefreshAction
import viewmodel.AppViewModelFactory

class SydeRiaFragment : BaseFragment<RefreshRecyclerBinding>(R.layout.fragment_user_leave_records) {

    private val viewModel: SydeRiaViewModel by viewModel()

    /**
     * The refresh layout is the view the base class uses as the LoadSir target.
     */
    override fun getLoadSirTarget(): View =
        binding.refreshLayout

    override fun initView() {
        super.initView()
        // The presenter's click opens the main screen through Navigator rather than reloading the
        // list.
        binder.presenter = ReloadCallback()
        val recyclerView: RecyclerView = binder.recyclerView
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Keeps up to ten off-screen item views cached before they are recycled.
        recyclerView.setItemViewCacheSize(10)
        recyclerView.setHasFixedSize(true)

        binder.refreshLayout.onRefresh {
            viewModel.loadData()
        }
        binder.refreshLayout.setOnRefreshAction {
            viewModel.loadMore()
        }
        // Applies the presenter binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    inner class ReloadCallback : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            // Only LeaveRecordItem is registered, rendered by UserLeaveRecordAdapter.
            register(
                LeaveRecordItem::class.java,
                UserLeaveRecordAdapter(),
                null
            )
        }.apply {
            addChildClickViewIds(R.id.leave_record_content)
            setOnItemChildClick { adapter, _, position ->
                val item = adapter.getItem(position)
                // Child clicks on any other item type are ignored, and a record opens plan detail
                // by its arrangementId and studentId.
                if (item is LeaveRecordItem) {
                    val router = Navigator.getNavigator().getUserRouter
                    val record = item.record
                    router.openPlanDetail(record.arrangementId, record.studentId)
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.listState.observe(viewLifecycleOwner) {
            listAdapter.setItems(it.items)
            binding.refreshLayout.finishRefresh()
            // Turns load-more back on, and noMore stops it when this first page is the last.
            binding.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.moreState.observe(viewLifecycleOwner) {
            listAdapter.setFooter(it.items)
            // finishLoadingMore is the same finishRefreshing imported under another name, here
            // also given isError.
            binding.refreshLayout.finishLoadingMore(it.noMore, it.isError)
        }
        // Reload the records whenever a ReloadSignal is posted while the view is started.
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent<ReloadSignal>(
            viewLifecycleOwner,
            ReloadSignal::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            viewModel.loadData()
        }
        // Hands the view model's stateFlow to the base class, which observes it for the state
        // layout.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    companion object {
        fun newFragment(): SydeRiaFragment {
            return SydeRiaFragment()
        }
    }
}
