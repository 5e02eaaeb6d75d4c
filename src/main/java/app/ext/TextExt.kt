package app.ext

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils

/**
 * Reads the current text; the trim and empty checks below build on it.
 */
fun EditText.textString(): String =
    this.text.toString()

/**
 * 判断文本是否为空
 */
fun EditText.isTextEmpty(): Boolean = textString().isEmpty()

/**
 * 获取去除空格后的文本
 */
fun EditText.getTrimmedText(): String = textString().trim()

/**
 * 判断是否为空（去除空格）
 */
fun EditText.isTrimmedEmpty(): Boolean = getTrimmedText().isEmpty()

// The same check in property form, as TeacherResetPasswordFragment reads it.
@get:JvmName("isTrimmedEmptyValue")
val EditText.isTrimmedEmpty: Boolean get() = isTrimmedEmpty()

fun getText(editText: EditText): String = editText.getTrimmedText()

// The plain-call form, as getText(editText); its JVM name keeps it apart from the extension.
@JvmName("isTrimmedEmptyText")
fun isTrimmedEmpty(editText: EditText): Boolean = editText.isTrimmedEmpty()

/**
 * 添加可点击 Span
 *
 * @param color 文字颜色
 * @param onClick 点击回调
 */
fun SpanUtils.addClickSpan(
    color: Int,
    onClick: (View) -> Unit
): SpanUtils = setClickSpan(ClickSpan(color, onClick))


/**
 * Runs the builder block, then create() applies the built spans to this TextView.
 */
fun TextView.buildSpannable(block: SpanUtils.() -> Unit) {
    SpanUtils.with(this).apply(block).create()
}
