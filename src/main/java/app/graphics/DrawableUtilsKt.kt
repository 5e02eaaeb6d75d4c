/*
 * Renders a Drawable into a Bitmap of the requested size and config. A BitmapDrawable whose bitmap
 * matches the config is returned as is or scaled. Any other drawable is drawn onto a new bitmap,
 * which is ARGB_8888 unless a config is given.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable) {
        requireNotNull(bitmap) { "bitmap is null" }
        if (config == null || bitmap!!.config == config) {
            if (width != bitmap!!.width || height != bitmap!!.height) {
                return Bitmap.createScaledBitmap(bitmap!!, width, height, true)
            } else {
                // This is the drawable's own bitmap instance, not a copy.
                return bitmap!!
            }
        }
    }
    val srcLeft = bounds.left
    val srcTop = bounds.top
    val srcRight = bounds.right
    val srcBottom = bounds.bottom
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    // Restores the caller's bounds, which were changed only so the drawable would fill the new
    // bitmap.
    setBounds(srcLeft, srcTop, srcRight, srcBottom)
    return bitmap
}
