// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which opens the
// device's cameras: there are none here. zxing-lite's DefaultCameraScan binds its preview and image
// analysis to it as usual; a run or test then shows the camera a picture with
// ProcessCameraProvider.showPicture(bitmap), and each ImageAnalysis bound to a started owner gets it
// as one YUV_420_888 frame (its luminance plane) on the analyzer's executor.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.SystemClock
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.RGBLuminanceSource
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {
    private val bound = mutableMapOf<UseCase, LifecycleOwner>()

    /** No camera device answers, so there is no Camera: zoom, torch and focus have nothing to act on. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
        // The selector is ignored, any thread may call this, and a use case bound to another owner
        // is simply moved. CameraX resolves a camera from the selector, requires the main thread,
        // and throws for a use case already bound to another lifecycle.
        useCases.forEach { bound[it] = owner }
        // CameraX's bindToLifecycle returns the bound Camera instead of null.
        return null
    }

    fun unbindAll() = bound.clear()

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)

        /**
         * The camera sees [picture]: returns once every started analyzer has analysed it. CameraX keeps
         * an ImageAnalysis's analyzer to itself (its camera pipeline reaches it from inside), so it is
         * read here the same way.
         */
        @JvmStatic
        fun showPicture(picture: Bitmap) {
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            val luminance = RGBLuminanceSource(picture.width, picture.height, pixels).matrix
            instance.bound.filter { (useCase, owner) ->
                useCase is ImageAnalysis && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            }.keys.forEach { analysis ->
                fun field(name: String) = ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(analysis)
                val analyzer = field("mSubscribedAnalyzer") as ImageAnalysis.Analyzer? ?: return@forEach
                val analysed = CountDownLatch(1)
                (field("mSubscribedAnalyzerExecutor") as Executor).execute {
                    try {
                        analyzer.analyze(Frame(picture.width, picture.height, luminance))
                    } finally {
                        analysed.countDown()
                    }
                }
                analysed.await()
            }
        }
    }
}

/** A camera frame of a picture: the luminance plane of YUV_420_888, which is what barcode decoding reads. */
private class Frame(private val width: Int, private val height: Int, private val luminance: ByteArray) : ImageProxy {
    private var cropRect = Rect(0, 0, width, height)
    private val imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), SystemClock.elapsedRealtimeNanos(), 0, Matrix(), 0)

    override fun close() = Unit
    override fun getCropRect() = cropRect
    override fun setCropRect(rect: Rect?) {
        cropRect = rect ?: Rect(0, 0, width, height)
    }
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = width
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    })
    override fun getImageInfo(): ImageInfo = imageInfo
    override fun getImage(): Image? = null
}
