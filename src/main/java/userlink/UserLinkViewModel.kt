/*
 * Keeps the signed-in user in LiveData and lets the screen bind or unbind WeChat and unbind Apple.
 * loadData refreshes the user through ClientManager and emits StateSuccess or StateError on
 * stateFlow. Each confirm method shows a dialog, then a blocking loading popup, then calls one
 * server method. Each server call treats an invalid token as login expiry, answers success with
 * loadData so the bound flags update, and toasts the server message.
 */
package userlink

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.ParentApi
import ui.base.BaseViewModel
import app.client.ClientManager
import app.ext.launchInViewModel
import com.lxj.xpopup.XPopup
import loading.LoadingHelper
import toast.ToastUtil
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.User
import com.ixbetor.ixbetor.share.ShareCenter
import dialog.showConfirmDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import ui.state.StateError
import ui.state.StateSuccess

class UserLinkViewModel(
    private val api: ParentApi
) : BaseViewModel() {

    /**
     * Starts as null, so both confirm methods do nothing until loadData has delivered a user.
     */
    private val userData = MutableLiveData<User?>(null)

    val user: LiveData<User?>
        get() = userData

    fun confirmUnbindApple(context: Context) {
        // The dialog callback reads the context through this weak reference, so if the context is
        // gone, the loading popup is skipped while the unbind request still runs.
        val contextReference = WeakReference(context)
        val user = this@UserLinkViewModel.user.value
        // A null user or one without a bound Apple account returns silently, as there is no
        // bind-Apple path here.
        if (user?.blnBindAppleAccount != true) {
            return
        }

        context.showConfirmDialog(
            title = "温馨提示",
            content = "您是否解除与Apple账号的绑定？"
        ) {
            contextReference.get()?.let { context ->
                val bgColor = Color.parseColor("#01FFFFFF")
                LoadingHelper.prepare()
                ToastUtil.dismissLoading()
                ToastUtil.showLoading(
                    XPopup.Builder(context)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false)
                        .isDestroyOnDismiss(true).isViewMode(true).hasNavigationBar(true).isLightStatusBar(true)
                        .shadowBgColor(bgColor)
                        .asCustom(ToastLoadingView(null, context))
                        .show()
                )
            }
            unbindAppleToServer()
        }
    }

    fun confirmUnbindWx(context: Context) {
        val contextReference = WeakReference(context)
        val user = this@UserLinkViewModel.user.value
        // A bound WeChat account leads to the unbind confirmation, an unbound one to the bind
        // confirmation and WeChat authorization.
        if (user != null) {
            if (user.blnBindWx) {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否解除与微信账号的绑定？"
                ) {
                    contextReference.get()?.let { context ->
                        val bgColor = Color.parseColor("#01FFFFFF")
                        LoadingHelper.prepare()
                        ToastUtil.dismissLoading()
                        ToastUtil.showLoading(
                            XPopup.Builder(context)
                                .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false)
                                .isDestroyOnDismiss(true).isViewMode(true).hasNavigationBar(true).isLightStatusBar(true)
                                .shadowBgColor(bgColor)
                                .asCustom(ToastLoadingView(null, context))
                                .show()
                        )
                    }
                    unbindWxToServer()
                }
            } else {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否与微信账号进行绑定？"
                ) {
                    // The context may be null here, and startWxAuth then skips only the loading
                    // popup, not the bind call.
                    startWxAuth(contextReference.get())
                }
            }
        }
    }

    private fun startWxAuth(context: Context?) {
        // On success the callback's code is sent to the server to complete the bind, and on
        // failure only its message is toasted, with no server call.
        ShareCenter.getInstance().authorizeWx { isSuccess, message, code ->
            if (isSuccess) {
                context?.let {
                    val bgColor = Color.parseColor("#01FFFFFF")
                    LoadingHelper.prepare()
                    ToastUtil.dismissLoading()
                    ToastUtil.showLoading(
                        XPopup.Builder(it)
                            .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false)
                            .isDestroyOnDismiss(true).isViewMode(true).hasNavigationBar(true).isLightStatusBar(true)
                            .shadowBgColor(bgColor)
                            .asCustom(ToastLoadingView(null, it))
                            .show()
                    )
                }
                bindWxToServer(code)
            } else {
                ToastUtil.show(message)
            }
        }
    }

    private fun bindWxToServer(code: String) {
        launchInViewModel  {
            // Any thrown exception other than cancellation becomes a local response with code -1
            // and an error message, so the toast below still has text to show.
            val response: BaseResponse<WxBindResp> = try {
                api.bindWx(code).apply {
                    if (tokenInvalid()) {
                        // Login expiry runs in a new Main-dispatcher scope instead of this
                        // coroutine, and the response is still returned and handled below.
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model stops the coroutine
                // instead of being reported as a network error.
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }

            // Only a valid response triggers loadData, and the message is toasted whether or not
            // it was valid.
            if (response.validate()) {
                loadData()
            }

            ToastUtil.show(response.message)
        }
    }

    fun loadData() {
        // The refresh callback gets null on failure, which emits StateError and leaves the stored
        // user unchanged, while a user is stored before StateSuccess is emitted.
        ClientManager.instance.refreshUserInfo { user ->
            if (user == null) {
                // 获取失败
                launchInViewModel {
                    stateFlow.emit(StateError())
                }
            } else {
                launchInViewModel {
                    userData.value = user
                    stateFlow.emit(StateSuccess())
                }
            }
        }
    }

    private fun unbindAppleToServer() {
        launchInViewModel {
            val response: BaseResponse<AppleUnLinkResp> = try {
                // Same error handling as bindWxToServer: an invalid token leads to login expiry,
                // cancellation is rethrown, and other exceptions become code -1.
                api.unbindAppleAccount().apply {
                    if (tokenInvalid()) {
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

            // A successful unbind reloads the user, so blnBindAppleAccount turns false and the
            // next confirmUnbindApple returns early.
            if (response.validate()) {
                loadData()
            }

            ToastUtil.show(response.message)
        }
    }

    private fun unbindWxToServer() {
        launchInViewModel {
            val response: BaseResponse<WxBindResp> = try {
                api.unbindWx().apply {
                    if (tokenInvalid()) {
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

            // After a valid unbind, loadData refreshes blnBindWx, so the next WeChat click offers
            // binding instead.
            if (response.validate()) {
                loadData()
            }

            ToastUtil.show(response.message)
        }
    }
}
