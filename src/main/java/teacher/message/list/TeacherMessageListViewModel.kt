/*
 * Loads a paged list of message notifications of one type from TeacherApi and publishes the
 * results for the list screen. loadData resets to page one, replaces the whole list through
 * messages and emits an empty, success or error state. loadMore fetches page + 1 and publishes
 * only that page through loadMore, leaving stateFlow alone. Both methods share the page counter,
 * and only a valid load-more response advances it. A thrown exception other than cancellation
 * becomes an error response, so it takes the same path as an invalid reply.
 */
package teacher.message.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import ui.base.BaseViewModel
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import state.CourseDetailState
import paging.FooterState
import app.notification.NotificationHolder
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.MessageNotification
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess

class TeacherMessageListViewModel(private val api: TeacherApi) : BaseViewModel() {

    /**
     * The message type and title come from the arguments bundle and default to 0 and an empty
     * string.
     */
    private var type: Int = 0
    var title: String = ""
        private set

    /**
     * Holds the last page loaded successfully. After loadData it is 1, and a successful loadMore
     * requests 2 and sets it to 2. A failed loadMore leaves it at 1, so the next attempt asks for
     * page 2 again.
     */
    private var page = 1
    private val mutableMessages = MutableLiveData(CourseDetailState(ArrayList()))
    val messages: LiveData<CourseDetailState> = mutableMessages

    private val mutableLoadMore =
        MutableLiveData<FooterState>(FooterState(ArrayList(), true))
    val loadMore: LiveData<FooterState> = mutableLoadMore

    override fun parseArgs(args: Bundle) {
        type = args.getInt("type", 0)
        title = args.getString("title", "")
    }

    fun loadData() {
        page = 1
        launchInViewModel {
            // A failed request falls back to an error response
            val data = try {
                api.fetchMessages(type, page).also {
                    if (it.tokenInvalid()) {
                        // Expiry handling runs on the main dispatcher in its own scope, and the
                        // response still goes on to validation below.
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not turned into a network error
                // response.
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (data.validate()) {
                val updates = mutableListOf<NotificationHolder>()
                // A valid response with null data gives an empty list, so StateEmpty is emitted.
                data.data?.forEach {
                    updates.add(NotificationHolder(it))
                }
                mutableMessages.value =
                    CourseDetailState(updates, success = true, noMore = updates.isSizeBelowTen())
                if (updates.isEmpty()) {
                    stateFlow.emit(StateEmpty())
                } else {
                    stateFlow.emit(StateSuccess())
                }
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    fun loadMore() {
        launchInViewModel {
            // A failed request falls back to an error response
            val data = try {
                api.fetchMessages(type, page + 1).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (data.validate()) {
                page += 1
                val sdk = mutableListOf<NotificationHolder>()
                data.data?.forEach {
                    sdk.add(NotificationHolder(it))
                }
                val state = FooterState(ArrayList())
                state.items.addAll(sdk)
                state.noMore = sdk.isSizeBelowTen()
                state.isError = false
                state.courseDetailState = messages.value
                mutableLoadMore.value = state
            } else {
                // A failed page sets noMore to false and isError to true, and it does not touch
                // the existing list.
                val state = FooterState(ArrayList())
                state.noMore = false
                state.isError = true
                mutableLoadMore.value = state
            }
        }
    }
}
