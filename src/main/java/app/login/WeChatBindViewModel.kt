/*
 * Backs the binding screen by sending code requests and registration calls through CommonApi
 * inside view-model coroutines. A sent code starts a once-per-second countdown into LiveData that
 * the fragment renders. The public codeSendable flag is shared with the fragment to block repeat
 * sends. Login pairs the phone and code with an identifier read from the arguments. On success,
 * the returned token is handed to ClientManager.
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
import app.ext.launchInViewModel
import toast.ToastUtil
import com.ixbetor.ixbetor.domains.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeChatBindViewModel(private val api: CommonApi) : BaseViewModel() {

    /**
     * Empty until parseArgs runs; a missing key also leaves it empty.
     */
    private var wxOpenId = ""

    override fun parseArgs(args: Bundle) {
        wxOpenId = args.getString("wxOpenId", "")
    }

    private val mutableCountDown = MutableLiveData(AuthCode())
    val countDown: LiveData<AuthCode> = mutableCountDown

    /**
     * False from the moment a send starts until that request fails or the countdown ends.
     */
    var codeSendable = true

    fun sendAuthCode(phone: String) {
        // Cleared before launching, so a second tap during the request returns early in the
        // fragment.
        codeSendable = false

        launchInViewModel {
            // Any non-cancellation exception becomes a response with code -1, so network errors
            // reach the same validate branch. Cancellation is rethrown so the coroutine still
            // stops.
            val result = try {
                api.fetchThirdPartyRegCode(phone).apply {
                    if (tokenInvalid()) {
                        // A new scope not tied to the view model runs the expiry handler on the
                        // main thread, while the response still goes on to validate.
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }

                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Nothing>(-1, null, "网络异常~")
            }
            if (result.validate()) {
                countDown()
                ToastUtil.dismissLoading()
            } else {
                codeSendable = true
                ToastUtil.show(result.message)
            }
        }
    }

    /**
     * Emits 61 values, 60 down to 0, one second apart, so sending is re-enabled about 61 seconds
     * after the code is sent.
     */
    private fun countDown() {
        codeSendable = false
        launchInViewModel {
            (60 downTo 0).forEach {
                mutableCountDown.value = AuthCode(it)
                delay(1000)
            }
            codeSendable = true
        }
    }

    fun loginToServer(phone: String, code: String) {
        launchInViewModel {
            val result = try {
                api.registerByWx(phone, code, wxOpenId).apply {
                    if (tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }

                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Nothing>(-1, null, "网络异常~")
            }

            if (result.validate()) {
                // The data is read as a map, and its token and jpushAlia entries are turned into
                // strings for the login. Null data skips the login, but the success toast and role
                // push still run.
                result.data?.let {
                    val mapData = it as Map<*, *>
                    val token = mapData["token"].toString()
                    val jpushAlia = mapData["jpushAlia"].toString()
                    Log.d("custom", "$jpushAlia ")
                    ClientManager.instance.login(token, jpushAlia)
                }
                ToastUtil.show("登录成功~")
                ClientManager.instance.pushUserRole()
            } else {
                // The error toast is posted explicitly on the main dispatcher.
                withContext(Dispatchers.Main) {
                    ToastUtil.show(result.message)
                }
            }
        }
    }
}
