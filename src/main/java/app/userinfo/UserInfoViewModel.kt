/*
 * Holds the current user and sends profile edits to ParentApi. updateUserInfo changes only the
 * fields a caller passes as non-null. On success it calls loadData, so the page refreshes itself.
 * loadData gets the user from ClientManager and publishes it to user and stateFlow.
 */
package app.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.ParentApi
import app.client.ClientManager
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.User
import ui.base.BaseViewModel
import toast.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateSuccess

/**
 * 功能：UserInfoViewModel
 */

class UserInfoViewModel(private val api: ParentApi) : BaseViewModel() {
    //user
    private val _user = MutableLiveData<User>(null)
    val user: LiveData<User> = _user

    //更新用户信息
    fun updateUserInfo(
        name: String?,
        head: String?,
        gender: Int?,
    ) {
        launchInViewModel {
            val response =
                try {
                    api.updateParentInfo(name, head, gender).apply {
                        if (tokenInvalid()) {
                            // The expiry handler runs in its own scope on Main, not the view
                            // model's, and the response is still handled below.
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it is not turned into a network error response.
                    throw e
                } catch (e: Exception) {
                    // Any other failure becomes a response with code -1, so the code below still
                    // has a message to show.
                    BaseResponse(-1, null, "网络异常~")
                }

            if (response.validate()) {
                loadData()
                ToastUtil.show("修改成功")
            } else {
                ToastUtil.show(response.message)
            }
        }
    }

    //加载数据
    fun loadData() {
        ClientManager.instance.refreshUserInfo {
            // A null user is treated as a load failure and sets the error state; nothing else
            // changes.
            if (it == null) {
                launchInViewModel {
                    stateFlow.emit(StateError())
                }
                return@refreshUserInfo
            }
            // emit suspends, so publishing the user and the success state needs a coroutine.
            launchInViewModel {
                _user.value = it
                stateFlow.emit(StateSuccess())
            }
        }
    }
}
