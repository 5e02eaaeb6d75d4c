/*
 * Loads a list of orders filtered by status, one page at a time, and exposes it as LiveData, with
 * a separate footer stream for later pages. loadData resets to page 1 and replaces the whole list.
 * loadMore publishes only the newly fetched items through footerState, together with the current
 * list state. cancel and delete call the API, then remove the row at the given position from the
 * shared list and reload when it becomes empty. Screen-level loading, empty, success and error
 * states are emitted through stateFlow.
 */
package order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.OrderApi
import api.safeApiCall
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.Order
import state.CourseDetailState
import paging.FooterState
import model.OrderItem
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import toast.ToastUtil

class OrderListViewModel(
    private val api: OrderApi
) : BaseViewModel() {
    /**
     * Passed unchanged to fetchOrders by both loaders, so null is sent as is.
     */
    var status: Int? = null
    /**
     * Stops overlapping loadData calls; it is cleared only after the response has been handled, on
     * error as well.
     */
    private var loading = false
    /**
     * loadMore requests page + 1 and advances page only on success, so a failed page is requested
     * again next time.
     */
    private var page = 1
    private val listState = MutableLiveData(CourseDetailState(arrayListOf()))
    val listData: LiveData<CourseDetailState> = listState
    private val footerState = MutableLiveData(FooterState(arrayListOf(), true))
    val footerData: LiveData<FooterState> = footerState
    fun cancel(id: String, position: Int, block: () -> Unit) {
        launchInViewModel {
            val response = safeApiCall { api.cancelOrder(id) }
            if (response.validate()) {
                ToastUtil.show("取消成功")
                block()
                // only the status-0 list drops the cancelled order locally
                if (status == 0) {
                    // Mutates the list inside the current state in place without posting a new
                    // value, so position must still match that list.
                    listState.value?.items?.removeAt(position)
                    if (listState.value?.items?.isEmpty() == true) loadData()
                }
            } else ToastUtil.show(response.message)
        }
    }

    fun delete(id: String, position: Int, block: () -> Unit) {
        launchInViewModel {
            val response = safeApiCall { api.deleteOrder(id) }
            if (response.validate()) {
                listState.value?.items?.removeAt(position)
                ToastUtil.show("删除成功")
                block()
                // reload once the last item has been removed
                if (listState.value?.items?.isEmpty() == true) loadData()
            } else ToastUtil.show(response.message)
        }
    }

    fun loadData() {
        if (loading) return
        loading = true
        page = 1
        launchInViewModel {
            val response = safeApiCall { api.fetchOrders(status, page) }
            if (response.validate()) {
                // If data is not a List, the cast gives null, result stays empty and StateEmpty is
                // emitted.
                val orderData = response.data as? List<Order>
                val result = arrayListOf<OrderItem>()
                orderData?.forEach { result.add(OrderItem(it)) }
                listState.value = CourseDetailState(result, true, result.isSizeBelowTen())
                if (result.isEmpty()) stateFlow.emit(StateEmpty())
                else stateFlow.emit(StateSuccess())
            } else stateFlow.emit(StateError())
            loading = false
        }
    }

    fun loadMore() {
        launchInViewModel {
            val response = safeApiCall { api.fetchOrders(status, page + 1) }
            if (response.validate()) {
                page += 1
                val orderData = response.data as? List<Order>
                val result = arrayListOf<OrderItem>()
                orderData?.forEach { result.add(OrderItem(it)) }
                val footerData = FooterState(arrayListOf())
                footerData.items.addAll(result)
                footerData.noMore = result.isSizeBelowTen()
                footerData.isError = false
                // The footer carries the current list state alongside the new page.
                footerData.courseDetailState = listData.value
                footerState.value = footerData
            } else {
                val footerData = FooterState(arrayListOf())
                footerData.noMore = false
                footerData.isError = true
                footerState.value = footerData
            }
        }
    }

    fun reload() {
        launchInViewModel {
            stateFlow.emit(StateLoading())
        }
        // The list is cleared at once, while the loading state is emitted from the launched
        // coroutine.
        listState.value = CourseDetailState(arrayListOf())
    }
}
