/*
 * Holds the state behind the course detail screen. It reads the screen's arguments, loads the
 * course detail from the API, and turns it into list items plus a button status. loadData sets the
 * detail, then publishes the button index, the list and the raw detail through LiveData, and
 * reports loading, success or error on stateFlow. The fragment reads currentStatus, isSelected and
 * courseDetail directly when enroll is tapped. The two submit methods broadcast a CourseEvent
 * through the shared event bus.
 */
package ui.user.coursedetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CourseApi
import api.safeApiCall
import app.client.Navigator
import app.course.event.CourseEvent
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.CourseDetail
import com.ixbetor.ixbetor.domains.CourseMaterial
import eventbus.EventBusCore
import course.model.CourseArrangementWrapper
import course.model.CourseDetailTitle
import course.model.CourseDetailWrapper
import state.CourseDetailState
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import viewmodel.AppViewModelFactory

class CourseDetailViewModel(api: CourseApi) : BaseViewModel() {

    private val courseApi = api

    var courseId = ""
        private set
    var isSelected = false
        private set
    var isConflict = false
        private set
    /**
     * This is the button index computed in loadData: 1 selected, 2 conflict, 3 full, 4 bought, and
     * 0 when none of these apply.
     */
    var currentStatus = 0
    /**
     * Set by loadData, and null until the first response that passes validate().
     */
    var courseDetail: CourseDetail? = null
    var isOnlyShow = false
        private set
    var isBuy = false
        private set

    private val mutableListState = MutableLiveData(CourseDetailState(ArrayList()))
    val listState: LiveData<CourseDetailState> = mutableListState

    private val mutableDetailState = MutableLiveData<CourseDetail?>(null)
    val detailState: LiveData<CourseDetail?> = mutableDetailState

    private val mutableButtonState = MutableLiveData(0)
    val buttonState: LiveData<Int> = mutableButtonState

    /**
     * Every key has a default, so missing arguments leave all flags false and courseId empty.
     */
    override fun parseArgs(args: Bundle) {
        isConflict = args.getBoolean("conflict", false)
        isSelected = args.getBoolean("selected", false)
        courseId = args.getString("id", "")
        isOnlyShow = args.getBoolean("onlyShow", false)
        isBuy = args.getBoolean("isBuy", false)
    }

    /**
     * Deselects the course: status goes back to 0, and listeners are told the course is unselected
     * with no materials.
     */
    fun submitConflict() {
        currentStatus = 0
        isSelected = false
        AppViewModelFactory.create(EventBusCore::class.java).postEvent(CourseEvent::class.java.name,
            CourseEvent(
                courseId,
                isSelected = false,
                materials = emptyList()
            ), 0L
        )
        mutableButtonState.value = currentStatus
    }

    /**
     * Broadcasts the selection with the chosen materials and returns to the main screen;
     * currentStatus and isSelected are left unchanged here.
     */
    fun submitMaterials(materials: List<CourseMaterial>) {
        AppViewModelFactory.create(EventBusCore::class.java).postEvent(CourseEvent::class.java.name,
            CourseEvent(
                courseId,
                isSelected = true,
                materials = materials
            ), 0L
        )
        Navigator.openMain()
    }

    fun loadData() {
        launchInViewModel {
            stateFlow.emit(StateLoading())
            val response = safeApiCall { courseApi.fetchCourseDetail(courseId) }
            if(response.validate()) {
                val itemList = ArrayList<Any>()
                courseDetail = response.data
                // Items are ordered as info, the arrangement title, one item per arrangement (none
                // when the list is null), then the detail title.
                itemList.add(CourseDetailWrapper(response.data!!))
                itemList.add(CourseDetailTitle("课程安排"))
                response.data.arrangementList?.forEach {
                    itemList.add(CourseArrangementWrapper(it))
                }
                itemList.add(CourseDetailTitle("课程详情"))
                // The first matching case wins, so isBuy beats isSelected and isConflict. For
                // example, maxStudentNum 30 with buyStudentNum 30 leaves 0 seats and gives status
                // 3 only when none of the flags is set.
                currentStatus = when {
                    isBuy -> 4
                    isSelected -> 1
                    isConflict -> 2
                    response.data.maxStudentNum - response.data.buyStudentNum <= 0 -> 3
                    else -> 0
                }
                mutableButtonState.value = currentStatus
                mutableListState.value = CourseDetailState(list = itemList)
                // The detail is posted after courseDetail, the button and the list have been set,
                // so detail observers see those values already updated.
                mutableDetailState.value = response.data
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

}
