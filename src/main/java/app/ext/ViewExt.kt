package app.ext

import android.graphics.Bitmap
import android.view.View

import com.blankj.utilcode.util.l_2

/**
 * View 转 Bitmap
 */
fun View.toBitmap(): Bitmap = l_2.f(this)
