package app.ext

import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.u_2
import com.blankj.utilcode.util.v_2

/**
 * 将dp值转换为px值
 */
fun Number.dpToPx(): Int {
    // Returns whole pixels; the float result is rounded to an Int by v_2.a.
    return v_2.a(this.toFloat())
}

fun getScreenWidth(): Int {
    return u_2.a()
}

fun getScreenHeight(): Int {
    return e_2.b()
}

/**
 * Null gives a single space, not an empty string; for example 3.14159 with "%.2f" gives "3.14" in
 * the default locale.
 */
fun Number?.formatNumber(pattern: String = "%.2f"): String {
    return this?.let {
        String.format(pattern, it)
    } ?: " "
}
