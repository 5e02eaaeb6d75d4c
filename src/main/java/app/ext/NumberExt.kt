/*
 * Wraps utilcode size, screen and bar helpers as top-level and extension functions, and adds a
 * null-safe number formatter.
 */
package app.ext

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 将dp值转换为px值
 */
fun Number.dpToPx(): Int {
    // Returns whole pixels; the float result is rounded to an Int by SizeUtils.dp2px.
    return SizeUtils.dp2px(this.toFloat())
}

@JvmName("dpToPxOf")
fun dpToPx(value: Number): Int = value.dpToPx()

fun getScreenWidth(): Int {
    return ScreenUtils.getScreenWidth()
}

fun getStatusBarHeight(): Int {
    return BarUtils.getStatusBarHeight()
}

/**
 * A null number gives a single space, not an empty string; otherwise the pattern is applied in the
 * default locale, e.g. 3.14159 with %.2f gives 3.14.
 */
fun Number?.formatNumber(pattern: String = "%.2f"): String {
    return this?.let {
        String.format(pattern, it)
    } ?: " "
}

@JvmName("formatNumberOf")
fun formatNumber(number: Number?, pattern: String = "%.2f"): String = number.formatNumber(pattern)
