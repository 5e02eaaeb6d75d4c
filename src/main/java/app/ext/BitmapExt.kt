package app.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ImageUtils

/**
 * Saves this bitmap as PNG through ImageUtils.save2Album.
 */
fun Bitmap.savePng() {
    ImageUtils.save2Album(this, Bitmap.CompressFormat.PNG)
}

/**
 * Converts the drawable to a bitmap through ImageUtils.drawable2Bitmap, then saves it as PNG.
 */
fun Drawable.saveDrawablePng() {
    ImageUtils.drawable2Bitmap(this).savePng()
}
