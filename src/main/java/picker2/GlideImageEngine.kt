/*
 * Supplies image loading to the picker. Each loadImage, album-cover and grid overload sets center
 * crop and enqueues a Coil request into the view, while pause and resume do nothing.
 */
package picker2

import android.content.Context
import android.widget.ImageView
import coil.Coil
import com.luck.picture.lib.engine.ImageEngine
import coil.request.ImageRequest

/**
 * Picker image engine. Every load is center-cropped and goes through Coil with the target
 * view's own context.
 */
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = Coil.imageLoader(imageView.context)
        val req = ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
        // enqueue returns at once, and the image reaches the view asynchronously.
        ic.enqueue(req)
    }

    /**
     * A null view skips both the scale change and the load, and maxWidth and maxHeight are not
     * passed to the request.
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        view?.scaleType = ImageView.ScaleType.CENTER_CROP
        view?.let { i ->
            val ic = Coil.imageLoader(i.context)
            val req = ImageRequest.Builder(i.context).data(url).target(i).build()
            ic.enqueue(req)
        }
    }

    /**
     * Album covers use the same request as grid cells and single images.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = Coil.imageLoader(imageView.context)
        val req = ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
        ic.enqueue(req)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = Coil.imageLoader(imageView.context)
        val req = ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
        ic.enqueue(req)
    }

    /**
     * Because this body is empty, Coil requests keep running when the picker asks for a pause.
     */
    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {

    }
}
