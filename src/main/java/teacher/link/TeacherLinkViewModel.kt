/*
 * Holds the current user in LiveData and runs account linking for Wx and unlinking for Apple.
 * loadData refreshes the user through ClientManager. It then publishes the user with a success
 * state, or only an error state when the result is null. Each public entry point reads the cached
 * user and shows a confirm dialog before calling the server. Each server call turns any
 * non-cancellation exception into a code -1 response, starts onLoginExpired on an invalid token,
 * and reloads the user when the response validates. It shows the response message as a toast in
 * every case.
 */
package teacher.link

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import ui.base.BaseViewModel
import app.client.ClientManager
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.User
import com.ixbetor.ixbetor.share.ShareCenter
import dialog.showConfirmDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateSuccess
import toast.ToastUtil
import app.hud.showLoading as loading
import java.lang.ref.WeakReference

class TeacherLinkViewModel(private val api: TeacherApi) : BaseViewModel() {

    /**
     * The user starts as null, so toggleWxBinding and unbindAppleAccount do nothing until loadData
     * has delivered a user.
     */
    private val mutableUser = MutableLiveData<User?>(null)
    val user: LiveData<User?> = mutableUser

    fun loadData() {
        ClientManager.instance.refreshUserInfo { u ->
            if (u != null) {
                launchInViewModel {
                    mutableUser.setValue(u)
                    stateFlow.emit(StateSuccess())
                }
            } else {
                launchInViewModel {
                    stateFlow.emit(StateError())
                }
            }
        }
    }
    private fun unboundAppleAccountToServer(){
        launchInViewModel {
            // Cancellation is rethrown so the coroutine still stops when the view model's scope is
            // cancelled. Any other failure becomes a fallback response, so the toast still has a
            // message.
            val response = try {
                api.unbindAppleAccount().apply {
                    // an invalid token is handled in the background
                    if (tokenInvalid()) {
                        // This runs in a new IO scope that is not tied to the view model, so
                        // clearing the view model does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Any>(-1, null,"网络异常~")
            }
            // Reloading refreshes the blnBindWx and blnBindAppleAccount flags that later taps
            // read. The toast below is shown whether or not the call succeeded.
            if (response.validate()) {
                loadData()
            }
            ToastUtil.show(response.message)
        }
    }

    private fun unboundWxToServer(){
        launchInViewModel {
            val response = try {
                api.unbindWx().apply {
                    if (tokenInvalid()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Any>(-1,null, "网络异常~")
            }
            if (response.validate()) {
                loadData()
            }
            ToastUtil.show(response.message)
        }
    }


    /**
     * The context is nullable because the weak reference may already be cleared. In that case no
     * loading indicator is shown, but the bind request is still sent.
     */
    private fun authorizeWx(context: Context?) {
        ShareCenter.instance.requestWxAuth { isSuccess, message, authCode ->
            if (isSuccess) {
                context?.let {
                    it.loading()
                }
                boundWxToServer(authCode)
            } else {
                ToastUtil.show(message)
            }
        }
    }

    private fun boundWxToServer(code: String?){
        launchInViewModel {
            val response = try {
                // A null auth code is sent as an empty string.
                api.bindWx(code.orEmpty()).apply {
                    if (tokenInvalid()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<String>(-1, null,"网络异常~")
            }
            if (response.validate()) {
                loadData()
            }
            ToastUtil.show(response.message)
        }
    }

    fun toggleWxBinding(context: Context) {
        // The confirm callbacks read the context only through this weak reference, so a pending
        // callback does not keep the screen's context alive.
        val weakContext = WeakReference(context)
        user.value?.run {
            // When blnBindWx is true, confirming unbinds at once. When it is false, confirming
            // first asks ShareCenter for a Wx auth code.
            if (blnBindWx) {
                context.showConfirmDialog(title = "温馨提示", content = "您是否解除与微信账号的绑定？") {
                    weakContext.get()?.loading()
                    unboundWxToServer()
                }
            } else {
                context.showConfirmDialog(title = "温馨提示", content = "您是否与微信账号进行绑定？") {
                    authorizeWx(weakContext.get())
                }
            }
        }
    }
    fun unbindAppleAccount(context: Context){
        val weakContext = WeakReference(context)
        user.value?.run {
            // There is no else branch, so tapping does nothing when no Apple account is bound.
            if (blnBindAppleAccount) {
                context.showConfirmDialog(title = "温馨提示", content = "您是否解除与Apple账号的绑定？") {
                    weakContext.get()?.loading()
                    unboundAppleAccountToServer()
                }
            }
        }
    }
}
