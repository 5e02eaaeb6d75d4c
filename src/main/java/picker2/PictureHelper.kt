/*
 * Holds one shared set of picker options and a result callback, launches PictureSelector's gallery
 * or camera from them, and clears everything once a result or a cancel arrives. start stores the
 * options, then either opens a source directly or shows an ImagePickerActionView popup whose
 * choice calls openCamera or openGallery. Each open method builds one request for an activity host
 * and one for a fragment host, for whichever references are set. Because the state lives on the
 * single instance, a later start replaces the options and callback of one that has not finished.
 */
package picker2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ext.getSandboxPath
import com.library.common.imagepicker.ImagePickerActionView
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Desc: 单例，通过 PictureSelector 打开相册或相机，并把选中的媒体回调出去
 */
class PictureHelper {
    /**
     * Private, so the lazy companion holder is the only way to get an instance.
     */
    private constructor()

    /**
     * Weak references let a destroyed host be collected while a pick is pending; get() then
     * returns null, and that branch opens nothing.
     */
    private var activityRef: WeakReference<Activity?>? = null
    private var fragmentRef: WeakReference<Fragment?>? = null
    private var isGif = false
    private var maxSelectNum = 0
    private var isVideo = false
    private var cropEnabled = false
    /**
     * Receives the picked media once and is then cleared by reset.
     */
    private var resultCallback: ((List<LocalMedia>) -> Unit)? = null
    /**
     * These defaults match the values that reset restores.
     */
    private var openCameraIntercept = true
    private var compressEnabled = false

    fun start(
        fragment: Fragment,
        maxSelectNum: Int = 1,
        cropEnabled: Boolean = false,
        isVideo: Boolean = false,
        isGif: Boolean = false,
        openCameraIntercept: Boolean = true,
        compressEnabled: Boolean = false,
        type: SourceType = SourceType.ALERT,
        result: ((List<LocalMedia>) -> Unit)?
    ) {
        this.openCameraIntercept = openCameraIntercept
        this.compressEnabled = compressEnabled
        this.isGif = isGif
        this.cropEnabled = cropEnabled
        // Cropping forces a single pick: a maxSelectNum of 9 with cropEnabled true stores 1.
        this.maxSelectNum = if (cropEnabled) 1 else maxSelectNum
        this.isVideo = isVideo
        // Only the fragment reference is stored here.
        this.fragmentRef = WeakReference(fragment)
        this.resultCallback = result
        when (type) {
            SourceType.CAMERA -> {
                openCamera()
            }

            SourceType.PHOTO -> {
                openGallery()
            }

            SourceType.ALERT -> {
                fragment.requireContext().let {
                    // The popup is destroyed on dismiss, so each ALERT start builds a new
                    // ImagePickerActionView.
                    XPopup.Builder(it).isDestroyOnDismiss(true).asCustom(ImagePickerActionView(it, {
                        // Here it is the chosen action type, shadowing the context from the outer
                        // let.
                        when (it) {
                            ImagePickerActionView.ActionType.CAMERA -> {
                                // instance is the same object as this, so the stored options
                                // apply.
                                instance.openCamera()
                            }

                            ImagePickerActionView.ActionType.PHOTO -> {
                                instance.openGallery()
                            }

                            else -> {
                                // Any other action resets the state, so the stored callback is
                                // dropped without being called.
                                reset()
                            }
                        }
                    })).show()
                }
            }
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        this.activityRef?.get()?.let {
            PictureSelector.create(it)
                .let { s ->
                    if (isVideo) {
                        s.openGallery(SelectMimeType.ofVideo())
                    } else {
                        s.openGallery(SelectMimeType.ofImage())
                    }
                }.setImageEngine(GlideImageEngine())
                .apply {
                    // Inside apply, this is the selection model, so the label is needed to reach
                    // the helper's field.
                    if (this@PictureHelper.cropEnabled) {
                        setCropEngine(UCropFileEngine())
                    }
                }.setOutputCameraDir(it.baseContext.getSandboxPath())
                .setCompressEngine(FileCompressEngine())
                .setSelectorUIStyle(PictureSelectorStyle()
                    .apply {
                        windowAnimationStyle = PictureWindowAnimationStyle().apply {
                            activityEnterAnimation = R.anim.ps_anim_up_in
                            activityExitAnimation = R.anim.ps_anim_down_out
                        }
                    })
                .isDisplayCamera(false)
                .isGif(isGif)
                .isPreviewVideo(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .isSyncCover(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // The callback runs before reset, because reset nulls resultCallback and the
                    // result would be lost.
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        instance.resultCallback?.invoke(result)
                        reset()
                    }

                    // Cancelling clears the state without calling the callback.
                    override fun onCancel() {
                        reset()
                    }
                })
        }
        // This runs independently of the activity block above, so a set fragment reference opens
        // its own selector.
        this.fragmentRef?.get()?.let {
            PictureSelector
                .create(it)
                .run {
                    // run makes the selector the receiver, so openGallery here is the selector's
                    // method, not this helper's.
                    if (isVideo) {
                        openGallery(SelectMimeType.ofVideo())
                    } else {
                        openGallery(SelectMimeType.ofImage())
                    }
                }.setImageEngine(GlideImageEngine())
                .apply {
                    if (this@PictureHelper.cropEnabled) {
                        setCropEngine(UCropFileEngine())
                    }
                }.setOutputCameraDir(it.requireContext().getSandboxPath())
                .setCompressEngine(FileCompressEngine())
                .setSelectorUIStyle(PictureSelectorStyle()
                    .apply {
                        windowAnimationStyle = PictureWindowAnimationStyle().apply {
                            activityEnterAnimation = R.anim.ps_anim_up_in
                            activityExitAnimation = R.anim.ps_anim_down_out
                        }
                    })
                .isDisplayCamera(false)
                .isGif(isGif)
                .isPreviewVideo(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .isSyncCover(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        instance.resultCallback?.invoke(result)
                        reset()
                    }

                    override fun onCancel() {
                        reset()
                    }
                })
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // Follows the same flow as openGallery but for capture, with the result returned through
        // forResultActivity.
        this.activityRef?.get()?.let {
            PictureSelector.create(it)
                .let { s ->
                    if (isVideo) {
                        s.openCamera(SelectMimeType.ofVideo())
                    } else {
                        s.openCamera(SelectMimeType.ofImage())
                    }
                }.apply {
                    // The custom CameraX launcher is attached only when openCameraIntercept is
                    // false; otherwise no intercept listener is set.
                    if (!openCameraIntercept) {
                        setCameraInterceptListener(CameraLauncherInterceptor())
                    }
                    if (this@PictureHelper.cropEnabled) {
                        setCropEngine(UCropFileEngine())
                    }
                }.isCameraForegroundService(true)
                .setCompressEngine(FileCompressEngine())
                .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                    // As in the gallery, the callback must run before reset clears it.
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        instance.resultCallback?.invoke(result)
                        reset()
                    }

                    override fun onCancel() {
                        reset()
                    }
                })
        }
        this.fragmentRef?.get()?.let {
            PictureSelector.create(it)
                .let { s ->
                    if (isVideo) {
                        s.openCamera(SelectMimeType.ofVideo())
                    } else {
                        s.openCamera(SelectMimeType.ofImage())
                    }
                }.apply {
                    if (!openCameraIntercept) {
                        setCameraInterceptListener(CameraLauncherInterceptor())
                    }
                    if (this@PictureHelper.cropEnabled) {
                        setCropEngine(UCropFileEngine())
                    }
                }.setOutputCameraDir(it.requireContext().getSandboxPath())
                .setCompressEngine(FileCompressEngine())
                .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        instance.resultCallback?.invoke(result)
                        reset()
                    }

                    override fun onCancel() {
                        reset()
                    }
                })
        }
    }

    /**
     * Restores every field to its declared default and drops both host references and the
     * callback, so nothing from this pick carries into the next start.
     */
    private fun reset() {
        this.activityRef = null
        this.fragmentRef = null
        this.isGif = false
        this.maxSelectNum = 0
        this.isVideo = false
        this.cropEnabled = false
        this.openCameraIntercept = true
        this.compressEnabled = false
        this.resultCallback = null
    }

    /**
     * CAMERA and PHOTO open a source directly, while ALERT lets the user choose in a popup.
     */
    enum class SourceType {
        CAMERA,
        PHOTO,
        ALERT
    }

    companion object {
        val instance: PictureHelper
            get() = holderInstance
        /**
         * Created on the first access of instance; SYNCHRONIZED mode means that concurrent first
         * accesses still build only one object.
         */
        private val holderInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::PictureHelper)
    }
}
