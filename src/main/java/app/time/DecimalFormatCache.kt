/*
 * Holds four per-thread DecimalFormat slots, each empty until a caller fills it.
 */
package app.time

import java.text.DecimalFormat

object DecimalFormatCache {
    val decimalFormats: Array<ThreadLocal<DecimalFormat>> =
        Array(4) { ThreadLocal<DecimalFormat>() }

    val debugEnabled = false
}
