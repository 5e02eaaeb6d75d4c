/*
 * Holds the state for the phone-reset screen: sending a verification code, running the resend
 * countdown and submitting the new number. sendable gates sendAuthCode: it turns false when a send
 * starts and becomes true again only after a failed send or a finished countdown. Both network
 * calls turn thrown exceptions into a -1 response and call onLoginExpired when the token is
 * invalid.
 */
package app.user.resetphone

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.onLoginExpired
import app.auth.AuthCode
import ui.base.BaseViewModel
import app.client.ClientManager
import app.ext.launchInViewModel
import toast.ToastUtil
import com.ixbetor.ixbetor.domains.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetPhoneViewModel(
    private val api: ParentApi
) : BaseViewModel() {

    private val countdownState = MutableLiveData(AuthCode())
    val countdown: LiveData<AuthCode> = countdownState
    private var sendable = true
    /**
     * Value read from the "code" argument, empty if it is absent, and passed as the first argument
     * of changeTel.
     */
    private var code = ""

    override fun parseArgs(args: Bundle) {
        code = args.getString("code","")
    }

    fun startCountDown(){
        sendable = false
        launchInViewModel {
            // Emits 61 values, 60 down to 0, one second apart, so resending opens again after
            // about 61 seconds.
            for (i in 60 downTo 0){
                countdownState.value = AuthCode(
                    number = i
                )
                delay(1000)
            }
            setSendable(true)
        }
    }

    fun canSend():Boolean = sendable

    fun sendAuthCode(phone:String){
        sendable = false
        launchInViewModel {
            val response = try {
                api.fetchNewTelCode(phone).also {
                    if (it.tokenInvalid()) {
                        // Runs in its own Main scope, outside view model cancellation, and the
                        // response is still handled below.
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the view model scope is not reported as a network
                // error.
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (response.validate()) {
                startCountDown()
                ToastUtil.show("发送成功~")
            } else {
                setSendable(true)
                ToastUtil.show(response.message)
            }
        }
    }

    fun resetPhone(phone: String ,newCode:String){
        launchInViewModel {
            val response = try {
                api.changeTel(code, phone, newCode).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (response.validate()) {
                // A successful change ends the current session through logout.
                ClientManager.instance.logout()
                ToastUtil.show("修改成功~")
            } else {
                ToastUtil.show(response.message)
            }
        }
    }

    fun setSendable(value: Boolean) {
        sendable = value
    }

}
