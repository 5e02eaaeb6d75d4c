// Stand-in for uCrop as PictureSelector's fork has it (io.github.lucksiege:ucrop, not served here),
// written from its caller picker2/UCropFileEngine.kt. There is no crop screen: start() hands the
// picked file on unchanged, copied to the destination, and answers the fragment's onActivityResult
// with RESULT_OK and the destination (or uCrop's error result), as uCrop's screen does when done.
@file:Suppress("UNUSED_PARAMETER")

package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import java.io.IOException

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    fun withAspectRatio(x: Float, y: Float) = this

    fun withOptions(options: Options) = this

    fun setImageEngine(engine: UCropImageEngine) = this

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val resolver = context.contentResolver
        val (resultCode, data) = try {
            resolver.openInputStream(source)!!.use { input -> resolver.openOutputStream(destination)!!.use(input::copyTo) }
            // The result holds only the output Uri; uCrop's own result also carries the crop
            // aspect ratio, the image width and height and the offsets, so a reader of those
            // extras finds none here.
            Activity.RESULT_OK to Intent().putExtra("$EXTRA_PREFIX.OutputUri", destination)
        } catch (e: IOException) {
            RESULT_ERROR to Intent().putExtra("$EXTRA_PREFIX.Error", e)
        }
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, resultCode, data) }
    }

    /** How the crop screen looks and what it lets the user do: there is no crop screen here. */
    class Options {
        fun setHideBottomControls(hide: Boolean) = Unit
        fun setShowCropFrame(show: Boolean) = Unit
        fun setShowCropGrid(show: Boolean) = Unit
        fun withAspectRatio(x: Float, y: Float) = Unit
        fun setCropOutputPathDir(dir: String) = Unit
        fun setStatusBarColor(color: Int) = Unit
        fun setToolbarColor(color: Int) = Unit
        fun setToolbarWidgetColor(color: Int) = Unit
    }

    companion object {
        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        private const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = UCrop(source, destination)
    }
}

/** Loads the pictures the crop screen shows. */
interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    /** The library's Java interface: its data may be null, as on a failed load. */
    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
