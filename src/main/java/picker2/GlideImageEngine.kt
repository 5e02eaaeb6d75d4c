package picker2

import android.content.Context
import android.widget.ImageView
import c3.CacheProvider
import com.luck.picture.lib.engine.ImageEngine
import n3.ImageRequest

/**
 * Picker image engine. Every load is center-cropped and goes through CacheProvider with the target
 * view's own context.
 */
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = CacheProvider.a(imageView.context)
        val req = ImageRequest.Builder(imageView.context).d(url).o(imageView).a()
        ic.a(req)
    }

    /**
     * A null view makes this a no-op.
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        view?.scaleType = ImageView.ScaleType.CENTER_CROP
        view?.let { i ->
            val ic = CacheProvider.a(i.context)
            val req = ImageRequest.Builder(i.context).d(url).o(i).a()
            ic.a(req)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = CacheProvider.a(imageView.context)
        val req = ImageRequest.Builder(imageView.context).d(url).o(imageView).a()
        ic.a(req)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val ic = CacheProvider.a(imageView.context)
        val req = ImageRequest.Builder(imageView.context).d(url).o(imageView).a()
        ic.a(req)
    }

    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {

    }
}
