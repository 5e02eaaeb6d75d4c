/*
 * A ClickableSpan that sends clicks to a lambda and draws its text in a fixed color.
 */
package app.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 自定义 ClickableSpan，支持点击事件与文字颜色设置
 *
 * @param color 文字颜色
 * @param onClick 点击回调
 */
class ClickSpan(
    private val color: Int,
    private val onClick: (View) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // Removes the underline ClickableSpan draws by default and clears any shadow on the paint.
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
