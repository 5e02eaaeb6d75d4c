/*
 * Loads one course arrangement by plan id and turns it into a date row plus a plan row for the
 * list. It also sets a code for which leave action the page offers. askLeave and cancelLeave send
 * the request and reload the detail on success. Either way, they then broadcast a ReloadSignal and
 * show the server message. parseArgs must run before any call, because every request uses the ids
 * it sets.
 */
package planDetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.safeApiCall
import app.course.event.ReloadSignal
import eventbus.EventBusCore
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.PlanArrangement
import item.DateItem
import item.PlanItem
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import state.CourseDetailState
import toast.ToastUtil
import ui.state.StateError
import ui.state.StateSuccess
import viewmodel.AppViewModelFactory

class PlanDetailViewModel(
    private val api: ParentApi
) : BaseViewModel() {

    /**
     * Both ids stay empty strings until parseArgs finds them in the arguments.
     */
    private var planId: String = ""
    private var studentId: String = ""
    private val _uiState = MutableLiveData(
        CourseDetailState(
            list = ArrayList())
    )
    val uiState: LiveData<CourseDetailState> = _uiState



     /**
      * Set only on a successful load, possibly to null. The fragment reads it to choose the leave
      * dialog.
      */
     var arrangement: PlanArrangement? =null

    /**
     * 0 means no action, 1 means ask leave and 2 means cancel leave. It starts at 0 until a load
     * finishes.
     */
    private val _attendanceStatus = MutableLiveData(0)
    val attendanceStatus: LiveData<Int> = _attendanceStatus


    //解析参数，获得计划id
    override fun parseArgs(args: Bundle) {
        planId = args.getString("id", "")
        studentId = args.getString("studentId", "")
    }


    fun askLeave() {
        launchInViewModel {
            val result = safeApiCall {
                api.askLeave(studentId, planId)
            }
            if (result.validate()) {
                loadData()
            }
            // Posted even when the request fails, so listeners reload in either case.
            AppViewModelFactory.create(EventBusCore::class.java)
                .postEvent(ReloadSignal::class.java.name,ReloadSignal(),0)
            // Shows the result message whether the request succeeded or not.
            ToastUtil.show(result.message)
        }

    }

    /**
     * Mirrors askLeave with the cancel endpoint: reload on success, then broadcast and toast.
     */
    fun cancelLeave() {
        launchInViewModel {
            val result = safeApiCall {
                api.cancelLeave(studentId, planId)
            }
            if (result.validate()) {
                loadData()
            }
            AppViewModelFactory.create(EventBusCore::class.java)
                .postEvent(ReloadSignal::class.java.name, ReloadSignal(), 0)
            ToastUtil.show(result.message)
        }

    }


    fun loadData() {
        launchInViewModel {
            // Waits 600 ms before every fetch, including the reloads after leave requests.
            delay(600)
            val result = safeApiCall {
                api.fetchCourseArrangementDetail(planId)
            }
            if (result.validate()) {
                arrangement = result.data
                val newList = ArrayList<Any>()
                // The local copy hides the field, so the null check below applies to this result
                // only.
                val arrangement = result.data
                var courseState = 0
                if (arrangement != null) {
                    // Dates are read in GMT+8. For example, a missing begin time becomes 0, which
                    // gives 1970-01-01 08:00 and DateItem(1, 1, 1970). The month gets +1 because
                    // Calendar months start at 0.
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
                    calendar.timeInMillis = arrangement.courseDateBeginTime ?: 0
                    newList.add(DateItem(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR]))
                    newList.add(PlanItem(arrangement))
                    val courseDateBeginTime = arrangement.courseDateBeginTime ?: 0
                    // Only a course starting after now gets an action code. A missing begin time
                    // counts as 0, which is past, so the code stays 0.
                    if (courseDateBeginTime > System.currentTimeMillis()) {
                        //未上课
                        courseState = when (arrangement.status) {
                            1 -> 1 //请假
                            4 -> 2 //取消请假
                            else -> 0 //没法操作
                        }
                    }
                }
                // Null data still counts as success, with an empty list and code 0.
                val state = CourseDetailState(newList)
                _uiState.value = state
                _attendanceStatus.value = courseState
                stateFlow.emit(StateSuccess())
            } else {
                // On failure the previous list and code are left as they were.
                stateFlow.emit(StateError())
            }
        }
    }

}
