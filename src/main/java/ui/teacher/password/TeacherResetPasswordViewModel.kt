/*
 * Holds the reset-password state: the current user's phone number, read once at creation; a flag
 * that guards code requests; and a once-per-second countdown published as AuthCode values. Both
 * requests run in the view model's coroutine scope and rethrow cancellation. Any other exception
 * becomes a local -1 response. A token-invalid result triggers the login-expired handler on the
 * main thread, but the response is still handled below.
 */
package ui.teacher.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.onLoginExpired
import app.auth.AuthCode
import app.client.ClientManager
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import ui.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtil

class TeacherResetPasswordViewModel(
    private val api: TeacherApi
) : BaseViewModel() {

    private val mutableTel = MutableLiveData<String>("")
    val tel = mutableTel as LiveData<String>

    private val mutableCountDown = MutableLiveData<AuthCode>(AuthCode())
    val countDown = mutableCountDown as LiveData<AuthCode>

    // 是否可以发送
    var canSend = true

    init {
        // Holds null instead of the initial empty string when there is no current user.
        mutableTel.value = ClientManager.instance.getCurrentUserValue()?.tel
    }

    // 向服务器发送验证码请求
    fun authCodeToServer() {
        canSend = false
        launchInViewModel {
            var authResponse: BaseResponse<*>
            try {
                authResponse = api.fetchAlterPasswordTelCode()

                if (authResponse.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                authResponse = BaseResponse(-1, null, "网络异常~")
            }

            // 验证结果
            if (authResponse.validate()) {
                countDown()
                ToastUtil.show("发送成功~")
            } else {
                canSend = true
                ToastUtil.show(authResponse.message)
            }
        }
    }

    // 请求成功后 开始倒计时
    private fun countDown() {
        canSend = false
        launchInViewModel {
            // Counts from 60 down to 0 inclusive, so the fragment receives 61 values about one
            // second apart before sending is enabled again.
            var count = 60
            while (count >= 0) {
                mutableCountDown.value = AuthCode(count)
                delay(1000L)
                count -= 1
            }
            canSend = true
        }
    }

    // 向服务器发送修改密码请求
    fun resetToServer(
        code: String,
        password: String
    ) {
        launchInViewModel {
            var authResponse: BaseResponse<*>
            try {
                authResponse = api.alterPassword(
                    code, password
                )

                if (authResponse.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                authResponse = BaseResponse(-1, null, "网络异常~")
            }

            // The message is shown whether the reset succeeded or failed. No other state changes
            // here.
            ToastUtil.show(authResponse.message)
        }
    }

}
