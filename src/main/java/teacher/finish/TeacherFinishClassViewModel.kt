/*
 * Uploads the classroom photo and then reports the class as finished. setUrl stores the local path
 * in photoUrl, which submitPhoto reads, and in the url LiveData the fragment observes. submitPhoto
 * shows a blocking loading popup and enqueues a FileUploadTask. Only a successful upload calls
 * finishToServer with the remote url, which posts a ClearSignal and opens the main screen when the
 * response validates.
 */
package teacher.finish

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import app.client.Navigator
import app.course.event.ClearSignal
import app.upload.FileUploadTask
import app.upload.UploadCenter
import app.upload.UploadState
import ui.base.BaseViewModel
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.domains.BaseResponse
import eventbus.EventBusCore
import app.ext.launchInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.LoadingHelper
import com.lxj.xpopup.XPopup
import toast.ToastUtil
import viewmodel.AppViewModelFactory

class TeacherFinishClassViewModel(private val api: TeacherApi) : BaseViewModel() {

    /**
     * Stays empty if the "id" argument is missing, and that empty value is still sent to
     * finishClazz.
     */
    private var classId: String = ""

    private var photoUrl: String? = null

    //地址
    private val mutableUrl = MutableLiveData<String?>(null)
    val url: LiveData<String?> = mutableUrl

    override fun parseArgs(args: Bundle) {
        classId = args.getString("id", "")
    }


    fun submitPhoto(context: Context) {

        photoUrl?.let {

            //隐藏加载框
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()

            val backgroundColor = Color.parseColor("#01FFFFFF")


            // Back presses and outside touches do not close this popup while the upload runs.
            ToastUtil.showLoading(
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true).hasStatusBar(true).hasNavigationBar(true).isRequestFocus(true)
                    .shadowBgColor(backgroundColor).asCustom(ToastLoadingView(null, context)).show()
            )

            // A successful task with a null url still goes on, passing an empty string to
            // finishToServer; any other state only shows the retry toast.
            val uploadTask =
                FileUploadTask(it) { task ->
                    if (task.state == UploadState.UPLOAD_STATE_SUCCESS) {
                        //下一步:上传服务器
                        finishToServer(task.url ?: "")
                    }else{
                        //上传失败
                        ToastUtil.show("上传图片失败~请重试~")
                    }
                }
            UploadCenter.instance.enqueue(uploadTask)

        } ?: run {
            ToastUtil.show("请拍摄一张教室整理复原照")
        }
    }

    fun finishToServer(fileUrl: String) {
        launchInViewModel {

            // Any exception other than cancellation becomes a local -1 response with a network
            // error message, so the toast below still runs. CancellationException is rethrown so
            // that coroutine cancellation still works.
            val response = try {
                api.finishClazz(classId, fileUrl).apply {
                    if (tokenInvalid()) {
                        //提示Token失效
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

            // Only a valid response clears course data and navigates home; the message toast below
            // shows in either case.
            if (response.validate()) {

                //发布事件 清空元数据
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(
                    ClearSignal::class.java.name,
                    ClearSignal(),
                    0L
                )
                //跳转首页
                Navigator.openMain()

            }
            ToastUtil.show(response.message)
        }
    }

    fun setUrl(url: String?) {
        this.photoUrl = url
        // LiveData.value must be set on the main thread, so setUrl has to be called from it.
        mutableUrl.value = url
    }
}
