// Stand-in for XPopup (com.lxj.xpopup.XPopup): its Builder configures a popup view and makes the
// custom and confirm popups.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class XPopup {
    @Suppress("UNUSED_PARAMETER")
    class Builder(private val context: Context) {
        private val settings = mutableListOf<(BasePopupView) -> Unit>()
        private fun set(setting: (BasePopupView) -> Unit) = apply { settings += setting }

        fun dismissOnBackPressed(value: Boolean) = set { it.dismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = set { it.dismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = set { it.hasShadowBg = value }
        fun shadowBgColor(color: Int) = set { it.shadowBgColor = color }
        fun isDestroyOnDismiss(value: Boolean) = set { it.isDestroyOnDismiss = value }
        fun isClickThrough(value: Boolean) = set { it.isClickThrough = value }

        // Drag, system bars, focus and view mode (the popup is always a view here) change nothing.
        fun enableDrag(value: Boolean) = this
        fun hasStatusBar(value: Boolean) = this
        fun hasNavigationBar(value: Boolean) = this
        fun isLightStatusBar(value: Boolean) = this
        fun isLightNavigationBar(value: Boolean) = this
        fun navigationBarColor(color: Int) = this
        fun isRequestFocus(value: Boolean) = this
        fun isViewMode(value: Boolean) = this

        fun asCustom(popupView: BasePopupView): BasePopupView {
            settings.forEach { it(popupView) }
            return popupView
        }

        /** bindLayoutId 0 uses the built-in layout. */
        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean, bindLayoutId: Int
        ): BasePopupView = asCustom(
            ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel)
        )
    }
}

/**
 * This always uses the built-in layout, because asConfirm ignores its bindLayoutId; XPopup
 * inflates a nonzero bindLayoutId as the confirm popup's layout.
 */
private class ConfirmPopupView(
    context: Context, private val title: CharSequence?, private val content: CharSequence?,
    private val cancelText: CharSequence?, private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?, private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean
) : BasePopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 24)
        }
        box.addView(TextView(context).apply { text = title; gravity = Gravity.CENTER })
        box.addView(TextView(context).apply { text = content; gravity = Gravity.CENTER })
        val buttons = LinearLayout(context)
        if (!isHideCancel) buttons.addView(Button(context).apply {
            text = cancelText
            setOnClickListener { dismissWith { cancelListener?.onCancel() } }
        }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = confirmText
            setOnClickListener { dismissWith { confirmListener?.onConfirm() } }
        }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        box.addView(buttons)
        addView(box, LayoutParams(resources.displayMetrics.widthPixels * 4 / 5, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
