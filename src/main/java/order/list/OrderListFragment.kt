/*
 * Shows a pull-to-refresh, paged list of orders filtered by an optional status, backed by
 * OrderListViewModel. The host sets the filter with setStatusFilter, and initView copies it into
 * the view model. initView wires pull-refresh to loadData and load-more to loadMore. initEvents
 * feeds the view model's list and footer LiveData into the adapter and ends the refresh
 * animations. Row buttons pay, return, cancel or delete an order; cancel and delete are confirmed
 * by dialog and change the adapter only in the view model's success callback.
 */
package order.list

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.Navigator
import app.course.event.CourseEvent
import app.ext.launchInLifecycle
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import app.binding.RefreshListBinding3 as FragmentOrderListBinding
import dialog.showConfirmDialog
import eventbus.EventBusCore
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import model.OrderItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import provider.OrderItemProvider
import refresh.finishRefreshing as finishLoading
import refresh.finishRefreshing
import refresh.onRefreshListener as setOnPullRefresh
import refresh.setOnRefreshAction
import viewmodel.AppViewModelFactory

class OrderListFragment : BaseFragment<FragmentOrderListBinding>(R.layout.fragment_order_list) {
    /**
     * Null means no status filter. It must be set before initView, which is the only place it is
     * copied into viewModel.status.
     */
    private var statusFilter: Int? = null
    /**
     * Becomes true only after the first loadData, so refreshIfStarted is ignored before then.
     */
    private var started = false

    companion object {
        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }
    }

    fun setStatusFilter(status: Int?) {
        statusFilter = status
    }

    /**
     * Calls reload and then onRetry, which calls loadData, so the list is fetched again from its
     * first page.
     */
    fun refreshIfStarted() {
        if(started) {
            viewModel.reload()
            onRetry()
        }
    }

    private val viewModel by viewModel<OrderListViewModel>()

    override fun initView() {
        super.initView()
        // Because the filter is copied only here, a later setStatusFilter call has no effect until
        // the view is created again.
        viewModel.status = statusFilter
        binder.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderListFragment.listAdapter
            setItemViewCacheSize(10)
            setHasFixedSize(true)
        }

        binder.refreshLayout.apply {
            setOnPullRefresh {
                viewModel.loadData()
            }
            setOnRefreshAction {
                viewModel.loadMore()
            }
        }
        // Flushes pending data-binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun loadData() {
        onRetry()
        started = true
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(OrderItem::class.java, OrderItemProvider(), null)

            // These are the four action buttons handled by the when block in the child click
            // handler below.
            addChildClickViewIds(
                R.id.action_cancel,
                R.id.action_pay,
                R.id.action_delete,
                R.id.action_return
            )

            setOnItemChildClick { adapter, view, position ->
                val item = adapter.getItem(position) as? OrderItem ?: return@setOnItemChildClick
                when (view.id) {
                    R.id.action_pay -> {
                        Log.d("custom", "${item.order.id} ")
                        Navigator.getNavigator().getUserRouter.openOrderPay(item.order.id, item.order.orderNo)
                    }
                    R.id.action_return -> {
                        Navigator.getNavigator().getUserRouter.openServiceReturn(item.order.id)
                    }
                    R.id.action_cancel -> {
                        requireContext().showConfirmDialog("温馨提示", "是否取消该订单?"){
                            ToastUtil.showLoading(requireContext())
                            // The adapter position is captured when the dialog is confirmed; if
                            // the list reloads before the callback runs, removeAt/setData act
                            // on whatever now sits at that index.
                            viewModel.cancel(item.order.id ?: "", position) {
                                // The row is updated locally instead of refetched. When the list's
                                // status filter is 0, the row is removed from this list; otherwise
                                // it is redrawn in place with the new status.
                                item.order.orderStatus = 2
                                if (viewModel.status == 0) {
                                    adapter.removeAt(position)
                                }
                                else {
                                    adapter.setData(position, item)
                                }
                            }
                        }
                    }
                    R.id.action_delete -> {
                        requireContext().showConfirmDialog("温馨提示", "是否删除该订单?"){
                            ToastUtil.showLoading(requireContext())
                            viewModel.delete(item.order.id ?: "", position) {
                                // Runs only from the view model's success callback, so a failed
                                // delete leaves the row in place.
                                adapter.removeAt(position)
                            }
                        }
                    }
                }
            }

            setOnItemClick { adapter, _, position ->
                val item = adapter.getItem(position) as? OrderItem
                // A row that is not an OrderItem still opens the detail screen, with a null id.
                Navigator.getNavigator().getUserRouter.openOrderDetail(id = item?.order?.id)
            }

        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.listData.observe(viewLifecycleOwner) {
            // A full page replaces the adapter items. The pull-refresh animation is then ended,
            // and noMore decides whether load-more stays enabled.
            listAdapter.setItems(it.items)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishRefreshing(it.noMore)
        }

        viewModel.footerData.observe(viewLifecycleOwner) {
            // Load-more results end the loading footer, which passes noMore and isError on to the
            // refresh layout.
            listAdapter.setFooter(it.items)
            binding.refreshLayout.finishLoading(it.noMore, it.isError)
        }

        // Observes course events only while the view is at least STARTED, on the main dispatcher.
        // Each event reloads the list from the first page.
        launchInLifecycle {
            // Reload the list whenever a course event is posted
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent<CourseEvent>(
                viewLifecycleOwner,
                CourseEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                viewModel.loadData()
            }
        }

        // Drives the loading, empty and error states on the view returned by getLoadSirTarget.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * Retrying from the state layout reloads the first page.
     */
    override fun onRetry() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View {
        return binder.refreshLayout
    }
}
