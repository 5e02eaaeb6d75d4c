package scan

import api.TeacherApi
import com.ixbetor.ixbetor.api.handleTokenInvalid
import app.client.Navigator
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ScanResult
import com.ixbetor.ixbetor.utils.dismiss
import com.ixbetor.ixbetor.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanCodeViewModel(private val api: TeacherApi) : BaseViewModel() {

    fun analysisCode(code: String, block: () -> Unit) {
        launchInViewModel {
            // Any exception from the request becomes a failed response with code -1, so the code
            // below always has a response to check.
            val response = try {
                api.scanPickUpCode(code)
                    .run {
                        // An invalid token is handled on the main dispatcher
                        if (tokenInvalid()) {
                            // Launched in a separate scope, so token handling is not cancelled
                            // with this ViewModel.
                            CoroutineScope(Dispatchers.Main).launch { handleTokenInvalid() }
                        }
                        return@run this
                    }
            } catch (e: Exception) {
                BaseResponse<ScanResult>(-1, null, "网络异常~")
            }

            if (response.validate()) {
                response.data?.let {
                    Navigator.instance.teacherRouter.handleScanResult(it)
                }
                // On success the loading indicator is dismissed; block is not called, so scanning
                // stays paused.
                dismiss()
            } else {
                // Gives the toast a second on screen before the block resumes scanning.
                showToast(response.message)
                delay(1000L)
                block()
            }
        }
    }
}
