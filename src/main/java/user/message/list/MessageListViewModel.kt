/*
 * Loads a paged list of messages for one screen, picking one of two endpoints by the type read
 * from its arguments, and publishes results through LiveData and the inherited state flow.
 * parseArgs must run first to set type and title. loadData then fetches page 1, replaces the list
 * state and emits an empty, success or error state, while loadMore fetches the following page and
 * publishes only that page through the footer state. Both methods share the page counter: loadData
 * resets it and loadMore advances it only when a response validates.
 */
package user.message.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.ParentApi
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.MessageNotification
import com.ixbetor.ixbetor.domains.MessageStudent
import notification.MessageNotificationItem
import notification.MessageStudentItem
import ui.base.BaseViewModel
import state.CourseDetailState
import paging.FooterState
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageListViewModel constructor(private val api: ParentApi) : BaseViewModel() {
    /**
     * Stays 0 until parseArgs runs, so loading before that fetches notifications with type 0.
     */
    private var type = 0
    var title = ""
        private set
    /**
     * Holds the last page that loaded successfully; loadMore always asks for the page after it.
     */
    private var page = 1
    /**
     * Holds the first-page result only; loadMore never writes to it, it only copies its current
     * value into each successful footer.
     */
    private val listState = MutableLiveData(CourseDetailState(arrayListOf()))
    val listData: LiveData<CourseDetailState> = listState
    private val loadMoreState = MutableLiveData(FooterState(arrayListOf(), true))
    val loadMoreData: LiveData<FooterState> = loadMoreState

    override fun parseArgs(args: Bundle) {
        // Missing keys fall back to type 0 and an empty title.
        type = args.getInt("type", 0)
        title = args.getString("title", "")
    }

    fun loadData() {
        // Resetting here means a reload after several load-more calls starts over, and the next
        // loadMore asks for page 2 again.
        page = 1
        // Type 3 lists student messages, every other type lists notifications.
        if (type != 3) {
            launchInViewModel {
                val data = try {
                    api.fetchMessages(type, page).apply {
                        // The expiry handler runs in a fresh main-thread scope not tied to this
                        // view model, and the response is still handled below as usual.
                        if (tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancelling the coroutine ends it instead of being turned into a
                    // network-error response.
                    throw e
                } catch (e: Exception) {
                    // A thrown exception becomes a response with code -1 and null data, which then
                    // goes through the same validate check as a real response.
                    BaseResponse<List<MessageNotification>?>(
                        -1,
                        null,
                        "网络异常~"
                    )
                }
                if (data.validate()) {
                    val list = arrayListOf<MessageNotificationItem>()
                    // Null data leaves the list empty, so a validated response without data emits
                    // StateEmpty.
                    data.data?.forEach {
                        list.add(MessageNotificationItem(it))
                    }
                    // The first page is always marked as a success; noMore records whether it
                    // held fewer than ten items.
                    listState.value = CourseDetailState(
                        list,
                        success = true,
                        noMore = list.isSizeBelowTen()
                    )
                    if (list.isEmpty()) {
                        stateFlow.emit(StateEmpty())
                    } else {
                        stateFlow.emit(StateSuccess())
                    }
                } else {
                    // On failure listState keeps its previous value; only the error state is
                    // emitted.
                    stateFlow.emit(StateError())
                }
            }
        } else {
            // Same flow as the branch above, using the student endpoint and item type.
            launchInViewModel {
                val data = try {
                    api.fetchStudentMessages(type, page).apply {
                        if (tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    BaseResponse<List<MessageStudent>?>(
                        -1,
                        null,
                        "网络异常~"
                    )
                }
                if (data.validate()) {
                    val list = arrayListOf<MessageStudentItem>()
                    data.data?.forEach {
                        list.add(MessageStudentItem(it))
                    }
                    listState.value = CourseDetailState(
                        list,
                        success = true,
                        noMore = list.isSizeBelowTen()
                    )
                    if (list.isEmpty()) {
                        stateFlow.emit(StateEmpty())
                    } else {
                        stateFlow.emit(StateSuccess())
                    }
                } else {
                    stateFlow.emit(StateError())
                }
            }
        }
    }

    fun loadMore() {
        if (type != 3) {
            launchInViewModel {
                val data = try {
                    // Requests page + 1 without changing page, e.g. with page at 1 this asks for
                    // 2, and page becomes 2 only after validation.
                    api.fetchMessages(type, page + 1).apply {
                        if (tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    BaseResponse<List<MessageNotification>?>(
                        -1,
                        null,
                        "网络异常~"
                    )
                }
                if (data.validate()) {
                    // Incrementing only after validation means a failed request leaves page
                    // unchanged, so the next call asks for the same page again.
                    page++
                    val list = arrayListOf<MessageNotificationItem>()
                    data.data?.forEach {
                        list.add(MessageNotificationItem(it))
                    }
                    // The footer carries only this page's items together with the current
                    // first-page state, not a merged list.
                    val footerState = FooterState(arrayListOf()).run {
                        items.addAll(list)
                        noMore = list.isSizeBelowTen()
                        isError = false
                        courseDetailState = listData.value
                        this
                    }
                    loadMoreState.value = footerState
                } else {
                    // The error footer has no items, and its courseDetailState is never assigned
                    // here.
                    val footerState = FooterState(arrayListOf()).run {
                        // A failed load-more keeps noMore false so the footer can offer a retry
                        // instead of ending the list.
                        noMore = false
                        isError = true
                        this
                    }
                    loadMoreState.value = footerState
                }
            }
        } else {
            // Same load-more flow as the branch above, using the student endpoint and item type.
            launchInViewModel {
                val data = try {
                    api.fetchStudentMessages(type, page + 1).apply {
                        if (tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    BaseResponse<List<MessageStudent>?>(
                        -1,
                        null,
                        "网络异常~"
                    )
                }
                if (data.validate()) {
                    // Advanced only on a validated response, matching the notification branch.
                    page++
                    val list = arrayListOf<MessageStudentItem>()
                    data.data?.forEach {
                        list.add(MessageStudentItem(it))
                    }
                    val footerState = FooterState(arrayListOf()).run {
                        items.addAll(list)
                        noMore = list.isSizeBelowTen()
                        isError = false
                        courseDetailState = listData.value
                        this
                    }
                    loadMoreState.value = footerState
                } else {
                    val footerState = FooterState(arrayListOf()).run {
                        noMore = false
                        isError = true
                        this
                    }
                    loadMoreState.value = footerState
                }
            }
        }
    }
}
