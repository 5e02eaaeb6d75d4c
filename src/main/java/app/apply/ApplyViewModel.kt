/*
 * Loads the course packs for the selected student and publishes them as list rows. loadData always
 * restarts at page 1 and emits loading, success or error on stateFlow. It posts the rows to
 * courseState, with an ApplyUserItem header first when a student is known. setStudent swaps the
 * student and reloads only when the id changes.
 */
package app.apply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.CourseApi
import app.apply2.ApplyItem
import app.apply2.ApplyUserItem
import ui.base.BaseViewModel
import app.client.ClientManager
import state.CourseDetailState
import paging.FooterState
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.CoursePack
import com.ixbetor.ixbetor.domains.Student
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess

class ApplyViewModel(
    private val api: CourseApi,
) : BaseViewModel() {
    /**
     * Starts as the client's first student and may be null; only setStudent changes it afterwards.
     */
    var student = ClientManager.instance.getFirstStudent()
        private set
    private var page = 1

    private val mutableCourseState = MutableLiveData(CourseDetailState(mutableListOf()))
    val courseState: LiveData<CourseDetailState> = mutableCourseState


    private val mutableRefreshState = MutableLiveData(FooterState(mutableListOf(), true))
    val refreshState: LiveData<FooterState> = mutableRefreshState


    fun setStudent(student: Student) {
        // 如果是同一个孩子，不刷新
        if (student.id == this.student?.id) return

        this.student = student
        loadData(true)
    }

    fun loadData(showLoading: Boolean) {
        page = 1
        launchInViewModel {
            if (showLoading) {
                stateFlow.emit(StateLoading())
            }
            val result = try {
                api.fetchCoursePacks(student?.id, page).also {
                    if (it.tokenInvalid()) {
                        // The login-expired handler runs in its own main-thread scope, so
                        // cancelling this load does not cancel it; the response is still checked
                        // below.
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation end the coroutine instead of turning it into an
                // error response.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes a response with code -1 and no data, which then goes
                // through the same validate() check.
                BaseResponse<List<CoursePack>>(-1, null, "网络异常~")
            }
            if (result.validate()) {
                val items = mutableListOf<Any>()

                student?.let {
                    // With a student and 4 packs the list holds 5 rows: the header at 0 and packs
                    // at 1–4, which is why the fragment skips position 0.
                    items += ApplyUserItem(student = it)
                }

                result.data?.forEach {
                    items += ApplyItem(pack = it)
                }
                // noMore is computed from the item count including the header row, so ten items
                // means nine packs plus the header.
                mutableCourseState.setValue(CourseDetailState(items, success = true, noMore = items.isSizeBelowTen()))
                stateFlow.emit(StateSuccess())
            } else {
                // On failure the list is cleared and the error state shown, yet success is
                // still true.
                mutableCourseState.setValue(CourseDetailState(mutableListOf(), success = true))
                stateFlow.emit(StateError())
            }
        }
    }
}
