/*
 * Drives the login screen: it requests SMS codes, runs a resend countdown, and logs in by phone
 * code or WeChat code through CommonApi. Each request runs in launchInViewModel, turns any
 * non-cancellation exception into a local failure response with code -1, and starts onLoginExpired
 * on the main thread when the response reports an invalid token. A successful login gives the
 * token and alias to ClientManager and posts a LoginEvent. It then pushes the user role in add
 * mode, or opens the main screen otherwise.
 */
package app.login

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.CommonApi
import app.auth.AuthCode
import ui.base.BaseViewModel
import app.client.ClientManager
import app.client.Navigator
import com.ixbetor.ixbetor.domains.BaseResponse
import app.course.event.LoginSuccessEvent as LoginEvent
import eventbus.EventBusCore
import app.ext.launchInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import viewmodel.AppViewModelFactory

class LoginViewModel(private val api: CommonApi) : BaseViewModel() {
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableCountDown = MutableLiveData(AuthCode())
    val countDown: LiveData<AuthCode> = mutableCountDown

    /**
     * Cleared when a code request or countdown starts, and set again only when the request fails
     * or the countdown finishes; it is public, so callers can also change it.
     */
    var codeSendable = true

    /**
     * Read from the "isAdd" argument, default false; chooses between pushing the user role and
     * opening the main screen after a successful login.
     */
    var addMode = false
        private set
    override fun parseArgs(args: Bundle) {
        addMode = args.getBoolean("isAdd", false)
    }

    fun authCodeToServer(phone: String) {
        // Cleared before the request so another code cannot be requested while this one is
        // pending.
        codeSendable = false
        launchInViewModel {
            val response = try {
                val result = api.fetchLoginCode(phone)
                if (result.tokenInvalid()) {
                    // Expiry handling runs in its own main-dispatcher scope, separate from this
                    // coroutine, and the response is still returned and checked below.
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
                result
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // network failure.
                throw e
            } catch (e: Exception) {
                BaseResponse<Map<String, Any>>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                countDown()
                ToastUtil.dismissLoading()
            } else {
                codeSendable = true
                ToastUtil.show(response.message)
            }
        }
    }

    private fun countDown() {
        codeSendable = false
        launchInViewModel {
            // Emits 61 values, 60 down to 0, each followed by a one-second delay, so codeSendable
            // turns true about 61 seconds after the countdown starts.
            for (countDown in 60 downTo 0) {
                mutableCountDown.value = AuthCode(countDown)
                delay(1000)
            }
            codeSendable = true
        }
    }

    fun loginForWeChat(code: String) {
        launchInViewModel {
            val response = try {
                val result = api.loginByWx(code)
                if (result.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Map<String, Any>>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                response.data?.let { map ->
                    val blnRegister = map["blnRegister"] as Boolean
                    // An unregistered WeChat account goes to the bind screen with its thirdPartyId
                    // and returns here, with no login, event or navigation.
                    if (!blnRegister) {
                        val thirdPartyId = "${map["thirdPartyId"]}"
                        ToastUtil.dismissLoading()
                        Navigator.getNavigator().openWeChatBind(thirdPartyId)
                        return@launchInViewModel
                    }
                    // The string template turns a missing key into the text "null" instead of
                    // failing.
                    val token = "${map["token"]}"
                    val jpushAlia = "${map["jpushAlia"]}"
                    Log.d("custom", "$jpushAlia ")
                    ClientManager.instance.login(token, jpushAlia)
                }
                ToastUtil.show("登录成功~")
                val event = LoginEvent()
                // Other parts of the app learn of the login through this event, keyed by the event
                // class's name.
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(LoginEvent::class.java.name, event, 0L)
                if (addMode) {
                    ClientManager.instance.pushUserRole()
                } else {
                    Navigator.openMain()
                }
            } else {
                ToastUtil.show(response.message)
            }
        }
    }

    fun loginToServer(phone: String, code: String) {
        launchInViewModel {
            val response = try {
                val result = api.loginByTel(phone, code)
                if (result.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
                result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Map<String, Any>>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                response.data?.let { map ->
                    val token = "${map["token"]}"
                    val jpushAlia = "${map["jpushAlia"]}"
                    Log.d("custom", "$jpushAlia ")
                    ClientManager.instance.login(token, jpushAlia)
                }
                ToastUtil.show("登录成功~")
                val event = LoginEvent()
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(LoginEvent::class.java.name, event, 0L)
                if (addMode) {
                    ClientManager.instance.pushUserRole()
                } else {
                    Navigator.openMain()

                }
            } else {
                // In this path the error toast is switched to the main dispatcher explicitly.
                withContext(Dispatchers.Main) {
                    ToastUtil.show(response.message)
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }

    // The names LoginFragment calls these by.
    fun isAddMode() = addMode

    fun isCodeSendable() = codeSendable

    /**
     * The agreement flag is written into the same loading LiveData as setLoading, so observers of
     * loading see it.
     */
    fun changeAgreement(agreed: Boolean) = setLoading(agreed)

    fun sendAuthCode(phone: String) = authCodeToServer(phone)

    fun login(phone: String, code: String) = loginToServer(phone, code)

    fun loginWeChat(code: String) = loginForWeChat(code)
}
