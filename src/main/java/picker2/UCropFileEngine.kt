/*
 * Starts UCrop from the host fragment with a 1:1 ratio, fixed colors and sandbox output, and gives
 * UCrop a Coil-based loader. The loader either fills views directly or hands UCrop a Bitmap
 * through a Target that converts the loaded drawable.
 */
package picker2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ext.getSandboxPath
import app.graphics.toBitmap
import coil.Coil
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import coil.request.ImageRequest
import coil.target.Target

/**
 * Desc: 使用 UCrop 把图片裁剪成正方形
 */
class UCropFileEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // A missing fragment, source or destination returns before UCrop is built, so no crop
        // screen opens.
        fragment ?: return
        srcUri ?: return
        destinationUri ?: return
        val dstUri = destinationUri
        val uCrop = UCrop.of(srcUri, dstUri, dataSource)
        // The 1:1 ratio is set on the builder and again in the options.
        uCrop.withAspectRatio(1f, 1f)
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.withAspectRatio(1f, 1f)
        // Cropped output goes to the fragment's sandbox path.
        options.setCropOutputPathDir(fragment.requireContext().getSandboxPath())
        options.setStatusBarColor(Color.parseColor("#393a3e"))
        options.setToolbarColor(Color.parseColor("#393a3e"))
        options.setToolbarWidgetColor(Color.WHITE)
        uCrop.withOptions(options)
        uCrop.setImageEngine(UCropImageLoader())
        // The fragment hosts the result, which comes back with the given requestCode.
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }

    class UCropImageLoader : UCropImageEngine {
        /**
         * A null view skips the load.
         */
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            imageView?.let { iv ->
                val ic = Coil.imageLoader(iv.context)
                val req = ImageRequest
                    .Builder(iv.context)
                    .data(url)
                    .target(iv)
                    .build()
                ic.enqueue(req)
            }
        }

        /**
         * maxWidth and maxHeight are not applied, and with a null context nothing loads and call
         * is never invoked.
         */
        override fun loadImage(
            context: Context?,
            source: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
            context?.let { ctx ->
                val ic = Coil.imageLoader(ctx)
                // A Target is used instead of a view, so the drawable comes back to
                // DrawableCallback rather than into a view.
                val req = ImageRequest.Builder(ctx).data(source).target(DrawableCallback(call)).build()
                ic.enqueue(req)
            }
        }

        class DrawableCallback(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?) : Target {
            override fun onStart(placeholder: Drawable?) = Unit

            /**
             * On failure the listener is called with null, so UCrop receives no bitmap.
             */
            override fun onError(error: Drawable?) {
                listener?.onCall(null)
            }

            override fun onSuccess(result: Drawable) {
                // The drawable is converted with the toBitmap extension before it reaches UCrop.
                listener?.onCall(result.toBitmap())
            }

        }
    }
}
