/*
 * Builds two popups that differ only in their custom view, ProtocolConfirmView or ProtocolView,
 * and each view receives the caller's block. Both ignore outside touches and dragging but close on
 * back press. Each function returns the popup already shown.
 */
package ui.popup

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.ProtocolConfirmView
import com.ixbetor.ixbetor.ui.alert.ProtocolView
import com.lxj.xpopup.XPopup

fun Context.showProtocolConfirmPopup(block: () -> Unit): BasePopupView {
    return XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .enableDrag(false)
        .navigationBarColor(Color.WHITE)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .asCustom(ProtocolConfirmView(this, block))
        .show()
}

fun Context.showProtocolPopup(block: () -> Unit): BasePopupView {
    return XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .enableDrag(false)
        .navigationBarColor(Color.WHITE)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .asCustom(ProtocolView(this, block))
        .show()
}
