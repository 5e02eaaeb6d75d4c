package picker2

import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import picker2.path as pickedPath

/**
 * Prefers the compressed file, then the cropped one, then the picker's available path. An item
 * that is both compressed and cropped returns the compressed path.
 */
val LocalMedia.path: String
    get() = when {
        isCompressed -> compressPath
        isCut -> cutPath
        else -> availablePath
    }

/**
 * The same path in call form. LocalMedia's own getPath() (the picker's original content path) hides
 * the property above from Kotlin callers, so they ask through this function.
 */
@JvmName("pathOf")
fun getPath(media: LocalMedia): String = media.pickedPath

/**
 * Forwards to the shared PictureHelper, with defaults matching start's own.
 */
fun Fragment.openPictureSelector(
    maxSelectNum: Int = 1,
    cropEnabled: Boolean = false,
    isVideo: Boolean = false,
    isGif: Boolean = false,
    openCameraIntercept: Boolean = true,
    compressEnabled: Boolean = false,
    type: PictureHelper.SourceType = PictureHelper.SourceType.ALERT,
    callback: ((List<LocalMedia>) -> Unit)? = null
) {
    PictureHelper.instance.start(
        this,
        maxSelectNum,
        cropEnabled,
        isVideo,
        isGif,
        openCameraIntercept,
        compressEnabled,
        type,
        callback
    )
}
