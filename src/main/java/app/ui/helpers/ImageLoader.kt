/*
 * Loads a local or remote path into an AppCompatImageView via Coil, filled to the view's size with
 * a crossfade, with optional memory caching and corner or circle cropping.
 */
package app.ui.helpers

import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.RegexUtils.isURL
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.ViewSizeResolver
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import java.io.File

object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: AppCompatImageView,
                  path: String?,
                  radius: Number?,
                  circle: Boolean?,
                  cacheMemory: Boolean?,
                  original: Boolean) {
        // Null or empty paths leave the view untouched.
        if (path.isNullOrEmpty()) return

        // With original set, the path is read as a local file even if it looks like a URL.
        val uri = when {
            original -> Uri.fromFile(File(path))
            isURL(path) -> Uri.parse(path)
            else -> Uri.fromFile(File(path))
        }

        val target = ViewSizeResolver(imageView)

        val imageLoader = Coil.imageLoader(imageView.context)

        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .apply {
                scale(Scale.FILL)
                crossfade(true)
                size(target)
                // Only true enables memory caching; false or null keeps the default policy.
                cacheMemory?.takeIf { it }?.let {
                    memoryCachePolicy(CachePolicy.ENABLED)
                }
            }

        when {
            // A positive radius wins: radius 8 with circle true gives rounded corners and no
            // circle crop.
            radius != null && radius.toFloat() > 0 ->
                requestBuilder.transformations(RoundedCornersTransformation(radius.toFloat()))

            circle == true ->
                requestBuilder.transformations(CircleCropTransformation())
        }

        imageLoader.enqueue(requestBuilder.build())
    }
}
