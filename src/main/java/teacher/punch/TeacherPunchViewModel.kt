/*
 * Runs the punch flow. A camera path is mirrored into result, uploadPhoto queues the file, and a
 * successful upload passes its URL to punchToServer. punchToServer signs in with the id and
 * coordinates that parseArgs read, which are empty and zero if it never ran.
 */
package teacher.punch

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import ui.base.BaseViewModel
import app.ext.launchInViewModel
import app.client.Navigator
import app.upload.FileUploadTask
import app.upload.UploadCenter
import app.upload.UploadState
import loading.LoadingHelper
import toast.ToastUtil
import com.lxj.xpopup.XPopup
import eventbus.EventBusCore
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.domains.BaseResponse
import app.course.event.ClearSignal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.AppViewModelFactory

class TeacherPunchViewModel(private val api: TeacherApi) : BaseViewModel() {

    private var recordId: String = ""
    private var longitude: Double = 0.toDouble()
    private var latitude: Double = 0.toDouble()
    var photoPath: String? = null
        set(value) {
            field = value
            _result.value = value
        }

    private val _result: MutableLiveData<String?> = MutableLiveData(null)
    val result: LiveData<String?> = _result

    override fun parseArgs(args: Bundle) {
        // Missing keys fall back to an empty id and 0.0 coordinates.
        recordId = args.getString("id", "")
        longitude = args.getDouble("longitude", 0.toDouble())
        latitude = args.getDouble("latitude", 0.toDouble())
    }

    fun uploadPhoto(context: Context) {
        // Nothing is uploaded until a photo path is set, and the user gets a toast instead.
        if (photoPath == null) {
            ToastUtil.show("请拍摄一张带有教室时钟和人脸的自拍照")
            return
        }
        val backColor = Color.parseColor("#01FFFFFF")
        LoadingHelper.prepare()
        ToastUtil.dismissLoading()
        val loading = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .hasShadowBg(true).shadowBgColor(backColor).asCustom(ToastLoadingView(null, context))
        ToastUtil.showLoading(loading)

        // The !! is needed because a mutable property with a custom setter cannot be smart-cast
        // after the null check.
        val fileUploadTask = FileUploadTask(photoPath!!, completeListener = {
            if (it.state == UploadState.UPLOAD_STATE_SUCCESS) {
                // A success with no URL still signs in, with an empty photo string.
                punchToServer(it.url ?: "")
            } else {
                ToastUtil.show("上传图片失败~请重试~")
            }
        })
        UploadCenter.instance.enqueue(fileUploadTask)
    }

    private fun punchToServer(photo: String) {
        launchInViewModel {
            val response = try {
                val tResult = api.signIn(recordId, longitude, latitude, photo)
                if (tResult.tokenInvalid()) {
                    // The expiry handler runs on the main thread in a scope not tied to the view
                    // model. The response is still returned and handled below.
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
                tResult
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            // On success, a ClearSignal event is posted before the app returns to the main screen.
            if (response.validate()) {
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(ClearSignal::class.java.name, ClearSignal(), 0L)
                Navigator.openMain()
            }
            // The message toast shows for every outcome, including the local error response.
            ToastUtil.show(response.message)
        }
    }

}
