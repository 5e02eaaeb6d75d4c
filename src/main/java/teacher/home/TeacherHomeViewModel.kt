/*
 * Loads the teacher home screen by fetching the banners and then the course arrangements for the
 * current time, one after the other. Any failure other than cancellation becomes a response with
 * code -1 and a network-error message. Only when both responses validate are the banners and a new
 * list state published, followed by a success event. Otherwise an error event is emitted and the
 * earlier data stays. Views read banners, uiStateData and stateFlow.
 */
package teacher.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.withTokenInvalidObserver
import ui.base.BaseViewModel
import state.CourseDetailState
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.Banner
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.PlanArrangement
import teacher.home.item.WeekPlanHeaderItem
import teacher.home.item.WeekPlanItem
import ui.state.StateError
import ui.state.StateSuccess
import kotlinx.coroutines.CancellationException

class TeacherHomeViewModel(private val api: TeacherApi) : BaseViewModel() {
    var position: Int = -1

    val banners: MutableLiveData<List<Banner>> = MutableLiveData(emptyList())

    private val mutableUiState = MutableLiveData<CourseDetailState>(CourseDetailState())
    val uiStateData: LiveData<CourseDetailState> = mutableUiState

    fun loadData() {
        // Every call to loadData sets position back to -1 before anything is fetched.
        position = -1
        launchInViewModel {
            val banner = try {
                api.fetchHomeBanner().withTokenInvalidObserver()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine stops, instead of being
                // caught by the generic handler below and treated as a network error.
                throw e
            } catch (e: Exception) {
                // The failure is replaced by a code -1 response with no data, so the second fetch
                // still runs and validate below decides the outcome.
                BaseResponse<List<Banner>>(-1, null, "网络异常~")
            }
            val weekPlans = try {
                api.fetchCourseArrangements(System.currentTimeMillis())
                    .withTokenInvalidObserver()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<List<PlanArrangement>>(-1, null, "网络异常~")
            }
            // Both responses must validate. If either fails, the screen shows the error, and
            // banners and uiStateData keep their previous values.
            if (banner.validate() && weekPlans.validate()) {
                banner.data?.let { banners.value = it }
                // A fresh state replaces the old list instead of appending to it. For example, 3
                // arrangements give 4 items, with the header at index 0.
                val state = CourseDetailState()
                val headerItem = WeekPlanHeaderItem()
                state.items.add(headerItem)
                weekPlans.data?.forEach { arrangement ->
                    state.items.add(WeekPlanItem(arrangement))
                }
                mutableUiState.value = state
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }
}
