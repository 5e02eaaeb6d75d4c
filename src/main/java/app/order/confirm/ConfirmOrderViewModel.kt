/*
 * Holds the confirm-order state for ConfirmOrderFragment: the parsed student, pack id, course JSON
 * and reSign arguments feed two network calls. loadData calls calcOrderMoney, stores the result in
 * confirmOrder and order, and flattens it into the typed row list published on items, moving
 * stateFlow through Loading and then Success or Error. createOrder posts the same inputs to create
 * the order and, on success, opens the payment page. agreed is shared with the fragment, which
 * toggles it from the list and reads it before submitting.
 */
package app.order.confirm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.OrderApi
import api.withTokenInvalidObserver
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ConfirmOrder
import com.ixbetor.ixbetor.domains.CreateOrder
import com.ixbetor.ixbetor.domains.Student
import model.course.CourseDetailWithTag
import model.course.CourseMaterialTitle as CourseMaterialHeader
import model.course.CourseMaterialWithTag
import model.course.CourseDetailItem as CourseTotalItem
import app.ext.launchInViewModel
import state.CourseDetailState
import app.client.Navigator
import app.model.order.CheckedFlag
import app.model.order.ConfirmOrderTitle
import app.model.order.ConfirmOrderUser
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import toast.ToastUtil
import kotlinx.coroutines.CancellationException

class ConfirmOrderViewModel(
        private val api: OrderApi
) : BaseViewModel() {

    private var student: Student? = null
    private var coursePackId: String? = null
    private var courseJson: String? = null
    private var reSign: Boolean = false
    /**
     * The last successful calcOrderMoney result, also published through order.
     */
    var confirmOrder: ConfirmOrder? = null
    private val itemsLiveData: MutableLiveData<CourseDetailState> = MutableLiveData(CourseDetailState(ArrayList()))
    val items: LiveData<CourseDetailState> = itemsLiveData

    /**
     * Shared with ConfirmOrderFragment: it starts true, is toggled by the checkbox row, and is
     * read by onSubmit.
     */
    var agreed = true

    private val orderLiveData = MutableLiveData<ConfirmOrder?>(null)
    val order: LiveData<ConfirmOrder?> = orderLiveData

    override fun parseArgs(args: Bundle) {
        // A missing student leaves this null, which drops the user row and sends an empty id;
        // missing or null strings become empty rather than null.
        student = args.getParcelable("student")
        courseJson = args.getString("courseJson", "")
        coursePackId = args.getString("coursePackId", "")
        reSign = args.getBoolean("reSign", false)
    }

    fun createOrder() {
        launchInViewModel {
            // Cancellation is rethrown so a cancelled scope is not turned into a failure toast;
            // any other exception becomes a local response with code -1 and a network-error
            // message that goes through the same validate check.
            val response: BaseResponse<CreateOrder> = try {
                api.createOrder(student?.id ?: "", coursePackId, courseJson).withTokenInvalidObserver()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }

            if (response.validate()) { //订单创建成功
                // orderId and orderNo may be null if the response has no data; the loading popup
                // opened by onSubmit is closed here after navigating.
                Navigator.getNavigator().getUserRouter.openOrderPay(response.data?.orderId, response.data?.orderNo, true)
                ToastUtil.dismissLoading()
            } else {
                ToastUtil.show(response.message)
            }
        }
    }

    fun loadData() {
        launchInViewModel {
            // Loading is emitted before each request, including reruns from onRetry.
            stateFlow.emit(StateLoading())
            val response: BaseResponse<ConfirmOrder> = try {
                api.calcOrderMoney(student?.id ?: "", coursePackId, courseJson, reSign).withTokenInvalidObserver()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (response.validate()) {
                confirmOrder = response.data
                // Rows are ordered as follows: an optional user row, the pack title, then for each
                // course its detail row, a material header with one row per material (only when
                // materials exist), and a total row, ending with one CheckedFlag. For example, a
                // student plus course A with two materials and course B with none gives 10 rows.
                val datas = ArrayList<Any>()
                student?.let {
                    datas.add(
                            ConfirmOrderUser(student = it)
                    )
                }
                datas.add(
                        ConfirmOrderTitle(title = confirmOrder?.coursePackName ?: " ", R.drawable.common_bg_white_to_f8)
                )
                response.data?.courseList?.forEach {
                    val id = it.id
                    // The course row and each of its material rows carry the same course id.
                    datas.add(CourseDetailWithTag(it, id))
                    val materialList = it.materialList
                    if (!materialList.isNullOrEmpty()) {
                        datas.add(CourseMaterialHeader())
                        materialList.forEach { m ->
                            datas.add(CourseMaterialWithTag(m, id))
                        }
                    }
                    datas.add(CourseTotalItem(it))
                }
                datas.add(CheckedFlag())
                orderLiveData.value = response.data
                itemsLiveData.value = CourseDetailState(datas, true)
                stateFlow.emit(StateSuccess())
            } else {
                // On failure, the previous list and order stay as they were; only the error state
                // is emitted.
                stateFlow.emit(StateError())
            }
        }
    }
}
