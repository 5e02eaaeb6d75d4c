/*
 * Formats epoch milliseconds as text, by default yyyy-MM-dd, in the device's default time zone.
 */
package app.ext

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Long.formatDate(pattern: String = "yyyy-MM-dd"): String =
    SimpleDateFormat(pattern).format(Date(this))

/**
 * JvmName keeps this plain-call form's JVM signature apart from the extension's.
 */
@JvmName("formatDateOf")
fun formatDate(time: Long, pattern: String = "yyyy-MM-dd"): String = time.formatDate(pattern)
