package app.ui.helpers

import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import app.ext.isUrl
import c3.a_2
import n3.i_2
import o3.h_2
import o3.m
import java.io.File

object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: AppCompatImageView,
                  path: String?,
                  radius: Number?,
                  circle: Boolean?,
                  cacheMemory: Boolean?,
                  original: Boolean) {
        // Null or empty paths return before any request is built, leaving the view's current image
        // in place.
        if (path.isNullOrEmpty()) return

        val uri = when {
            // With original set, the path is always read as a local file, even when it looks like
            // a URL.
            original -> Uri.fromFile(File(path))
            isUrl(path) -> Uri.parse(path)
            else -> Uri.fromFile(File(path))
        }

        val target = m.b(imageView)

        val imageLoader = a_2.a(imageView.context)

        val requestBuilder = i_2.a_2(imageView.context)
            .d(uri)
            .o(imageView)
            .apply {
                m(h_2.FILL)
                c(true)
                n(target)
                // Memory caching is only configured when cacheMemory is exactly true; null and
                // false both skip it.
                cacheMemory?.takeIf { it }?.let {
                    g(ca.d_2.c)
                }
            }

        when {
            // A positive radius takes priority, so circle is ignored whenever radius is above
            // zero.
            radius != null && radius.toFloat() > 0 ->
                requestBuilder.r(q3.d_2(radius.toFloat()))

            circle == true ->
                requestBuilder.r(q3.b_2())
        }

        imageLoader.a(requestBuilder.a())
    }
}
