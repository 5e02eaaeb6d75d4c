/*
 * Fetches the teacher message summary, turns each category present in it into a list row for the
 * fragment, and emits success or error on the shared state flow. Absent categories are skipped, so
 * the list holds zero to four rows. selectType remembers the last badge type and reloads only when
 * it changes.
 */
package ui.teacher.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.ext.launchInViewModel
import ui.state.StateError
import ui.state.StateSuccess
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.TeacherMessage
import api.TeacherApi
import api.onLoginExpired
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message2.TeacherMessageItem

/**
@describe :教师消息 ViewModel
 */
class TeacherMessageViewModel(
    private val api: TeacherApi
) : BaseViewModel() {

    private val messages = MutableLiveData<List<Any>>(arrayListOf())
    val messagesLiveData: LiveData<List<Any>> = messages

    /**
     * A value of -1 means no type has been seen yet; selectType treats any negative value as that
     * state.
     */
    private var currentType :Int =-1;

    /**
     * Example: calls with 3, 3 and then 5 store 3 without loading, ignore the second 3, then store
     * 5 and reload.
     */
    fun selectType(type :Int){
        if (currentType<0){
            currentType = type;
        }else if(currentType != type){
            currentType = type;
            loadData();
        }
    }

    fun loadData() {
        launchInViewModel {
            val response = try {
                api.fetchMsgSummary().also {
                    // handle an invalid token on the main thread
                    if (it.tokenInvalid()) {
                        // The handler runs on the main dispatcher in its own scope, so it is not
                        // tied to this view model's coroutine, and the response still goes on to
                        // the validate check.
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen stops the coroutine rather
                // than being reported as a network error.
                throw e
            } catch (e: Exception) {
                // Any other failure is replaced by a response with code -1, null data and a
                // network-error message, which then goes through the same validate check.
                BaseResponse<TeacherMessage?>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                // Row order is fixed as platform, system, school, then teacher, with types 1, 0, 2
                // and 4.
                val list = arrayListOf<TeacherMessageItem>().apply {
                    response.data?.platformMsg?.let {
                        add(
                            TeacherMessageItem(
                                "平台消息",
                                R.mipmap.icon_message_platform,
                                it.msgTitle, it.msgTime, it.msgNum,
                                1
                            )
                        )
                    }
                    response.data?.sysMsg?.let {
                        add(
                            TeacherMessageItem(
                                "系统消息", R.mipmap.icon_message_system,
                                it.msgTitle, it.msgTime, it.msgNum,
                                0
                            )
                        )
                    }
                    response.data?.schoolMsg?.let {
                        add(
                            TeacherMessageItem(
                                "学校消息", R.mipmap.icon_message_school,
                                it.msgTitle, it.msgTime, it.msgNum,
                                2
                            )
                        )
                    }
                    response.data?.teacherMsg?.let {
                        add(
                            TeacherMessageItem(
                                "教师消息",
                                R.mipmap.icon_message_student, it.msgTitle, it.msgTime, it.msgNum,
                                4
                            )
                        )
                    }
                }
                // Rows are published before StateSuccess is emitted; on failure the previous rows
                // stay unchanged.
                messages.value = list
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }
}
