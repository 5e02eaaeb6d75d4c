/*
 * Replaces the picker's camera launch with a SimpleCameraX capture screen in the requested mode.
 * Output is written to the context's sandbox path, and previews are loaded through Coil by the
 * companion helper.
 */
package picker2

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.getSandboxPath
import coil.Coil
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import coil.request.ImageRequest

class CameraLauncherInterceptor : OnCameraInterceptListener {
    override fun openCamera(fragment: Fragment?, type: Int, requestCode: Int) {
        // Without a fragment there is no context or host, so no camera opens.
        fragment ?: return
        val cameraX = SimpleCameraX.of()
        cameraX.setCameraMode(type)
        // The bit rate is 3 * 1024 * 1024 = 3,145,728, and the frame rate is 25.
        cameraX.setVideoBitRate(3 * 1024 * 1024)
        cameraX.setVideoFrameRate(25)
        cameraX.isDisplayRecordChangeTime(true)
        cameraX.setOutputPathDir(fragment.requireContext().getSandboxPath())
        cameraX.setImageEngine { context, url, imageView ->
            loadPreviewImage(context, url, imageView)
        }
        cameraX.start(fragment.requireContext(), fragment, requestCode)
    }

    companion object {
        @JvmStatic
        fun loadPreviewImage(context: Context?, url: String?, imageView: ImageView) {
            // The context argument is not read; both the loader and the request use the view's own
            // context.
            val ic = Coil.imageLoader(imageView.context)
            val req = ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
            ic.enqueue(req)
        }
    }

}
