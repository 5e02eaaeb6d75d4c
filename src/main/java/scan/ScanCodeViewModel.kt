/*
 * Looks up a scanned pick-up code through TeacherApi and routes the outcome. A valid response
 * opens the pick-up result screen and dismisses the loading HUD. Any other response shows its
 * message as a toast, waits a second, then runs the caller's block, which the fragment uses to
 * resume scanning.
 */
package scan

import api.TeacherApi
import api.onLoginExpired
import app.client.Navigator
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ScanResult
import toast.ToastUtil.dismissLoading as dismiss
import toast.ToastUtil.show as showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanCodeViewModel(private val api: TeacherApi) : BaseViewModel() {

    fun analysisCode(code: String, block: () -> Unit) {
        launchInViewModel {
            val response = try {
                api.scanPickUpCode(code)
                    .run {
                        // An invalid token is handled on the main dispatcher
                        if (tokenInvalid()) {
                            // Runs in a fresh main-dispatcher scope, not the view model's, and the
                            // same response still falls through to the checks below.
                            CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                        }
                        return@run this
                    }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the view model's job is not reported as a network
                // failure.
                throw e
            } catch (e: Exception) {
                // Other exceptions become a response with code -1 and null data, which then goes
                // through the same validate check as a server reply.
                BaseResponse<ScanResult>(-1, null, "网络异常~")
            }

            if (response.validate()) {
                // A valid response with null data opens no screen but still dismisses the loading
                // HUD.
                response.data?.let {
                    Navigator.getNavigator().getTeacherRouter.openPickUpResult(it)
                }
                dismiss()
            } else {
                showToast(response.message)
                // Scanning stays paused for 1000 ms after the toast before the block resumes it.
                delay(1000L)
                block()
            }
        }
    }
}
