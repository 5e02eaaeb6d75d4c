package app.ext

import android.graphics.Bitmap
import android.view.View

import com.blankj.utilcode.util.ImageUtils

/**
 * View 转 Bitmap
 */
fun View.toBitmap(): Bitmap = ImageUtils.view2Bitmap(this)
