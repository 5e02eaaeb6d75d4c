/*
 * Fetches one order by id and flattens it into an ordered list of row models for the detail
 * screen, and also publishes the order itself. parseArgs sets the id and the detail-navigation
 * flag; loadData later reads them. A failed request and a thrown exception both end in StateError,
 * and nothing else changes on failure. A success updates `order`, both LiveData values and then
 * stateFlow.
 */
package ui.orderdetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.OrderApi
import api.withTokenInvalidObserver
import ui.base.BaseViewModel
import state.CourseDetailState
import app.ext.launchInViewModel
import app.order.item.OrderInfoItem
import app.order.item.OrderServiceItem
import app.order.item.OrderTopItem
import app.order.item.OrderTotalItem
import app.order.item.TextSource
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.Order
import model.course.CourseDetailItem
import model.course.CourseDetailWithTag
import model.course.CourseMaterialTitle
import model.course.CourseMaterialWithTag
import ui.state.StateError
import ui.state.StateSuccess

class OrderDetailViewModel(private val api: OrderApi) : BaseViewModel() {
    /**
     * Stays null until parseArgs runs; loadData then requests with an empty string.
     */
    private var orderId: String? = null
    private var canShowDetail: Boolean = true
    /**
     * Read by the fragment for payment. A failed load leaves the previous value in place.
     */
    var order: Order? = null

    private val mutableState = MutableLiveData(CourseDetailState(mutableListOf()))
    val state: LiveData<CourseDetailState> = mutableState

    private val mutableOrder = MutableLiveData<Order?>(null)
    val orderLiveData: LiveData<Order?> = mutableOrder
    override fun parseArgs(args: Bundle) {
        // A missing "id" key yields "" rather than null.
        orderId = args.getString("id", "")
        canShowDetail = args.getBoolean("canShowDetail", true)
    }

    fun isCanShowDetail(): Boolean = canShowDetail

    fun loadData() {
        launchInViewModel {
            // Any exception becomes a code -1 response with null data, so the failure goes through
            // the same validate() check instead of escaping the coroutine.
            val response = try {
                api.fetchOrder(orderId ?: "").withTokenInvalidObserver()
            } catch (ex: Exception) {
                BaseResponse<Order>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                val list = mutableListOf<Any>()
                order = response.data
                // Row order example: one course with two materials gives top, pack title, course,
                // material title, two materials, course total, info, total and service, ten rows
                // in all.
                response.data?.apply {
                    list += OrderTopItem(this)
                    // A null pack name becomes a single space, so the title row still gets text.
                    list += TextSource(coursePackName ?: " ", R.drawable.common_bg_transparent)
                    courseList?.forEach { item ->
                        list += CourseDetailWithTag(item, item.courseId)
                        if (!item.materialList.isNullOrEmpty()) {
                            list += CourseMaterialTitle()
                            item.materialList.forEach {
                                // Each material is tagged with its parent course's id, not its
                                // own.
                                list += CourseMaterialWithTag(it, item.courseId)
                            }
                        }
                        list += CourseDetailItem(item)
                    }
                    list += OrderInfoItem(this)
                    list += OrderTotalItem(this)
                    list += OrderServiceItem()
                }
                mutableOrder.value = response.data
                mutableState.value = CourseDetailState(list)
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

}
