/*
 * Builds the message summary list. loadData fetches the summary through safeApiCall; on a valid
 * response it turns each group present in the response into one MessageItem, publishes the list,
 * then emits a success state, and otherwise emits an error state. selectTab turns later tab
 * changes into reloads.
 */
package ui.user.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.safeApiCall
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.R
import message.MessageItem
import ui.state.StateError
import ui.state.StateSuccess

class MessageViewModel(private val api: ParentApi) : BaseViewModel() {

    private val mutableMessages = MutableLiveData<List<Any>>(mutableListOf())
    val messages: LiveData<List<Any>> = mutableMessages
    /**
     * -1 means no tab is recorded yet; while the value stays negative, selectTab only stores what
     * it gets.
     */
    private var selectedTab: Int = -1

    // The first value only records the tab; later changes reload the list.
    fun selectTab(tab: Int) {
        if (selectedTab < 0) {
            selectedTab = tab
            return
        }
        // Reloads only on a real change: 0 then 2 reloads, while 2 again does nothing.
        if (selectedTab != tab) {
            selectedTab = tab
            loadData()
        }
    }

    fun loadData() {
        launchInViewModel {
            val response = safeApiCall { api.fetchMsgSummary() }
            if (response.validate()) {
                // Rows keep a fixed order of platform, system, school, student; a missing group
                // adds no row, so the list may be empty.
                val data = mutableListOf<Any>()
                response.data?.platformMsg?.let {
                    data.add(
                        MessageItem("平台消息", R.mipmap.icon_message_platform,
                            it.msgTitle, it.msgTime, it.msgNum, 1)
                    )
                }
                response.data?.sysMsg?.let {
                    data.add(
                        MessageItem("系统消息", R.mipmap.icon_message_system,
                            it.msgTitle, it.msgTime, it.msgNum, 0)
                    )
                }
                response.data?.schoolMsg?.let {
                    data.add(
                        MessageItem("学校消息", R.mipmap.icon_message_school,
                            it.msgTitle, it.msgTime, it.msgNum, 2)
                    )
                }
                response.data?.studentMsg?.let {
                    data.add(
                        MessageItem("学生消息", R.mipmap.icon_message_student,
                            it.msgTitle, it.msgTime, it.msgNum, 3)
                    )
                }
                // An empty list is still published and still counts as success.
                mutableMessages.value = data
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }
}
