package app.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.l_2

/**
 * Saves this bitmap as PNG through l_2.d.
 */
fun Bitmap.savePng() {
    l_2.d(this, Bitmap.CompressFormat.PNG)
}

/**
 * Converts the drawable to a bitmap through l_2.a, then saves it as PNG.
 */
fun Drawable.saveDrawablePng() {
    l_2.a(this).savePng()
}
