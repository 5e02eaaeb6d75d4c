package ui.popup

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.ProtocolConfirmView
import com.ixbetor.ixbetor.ui.alert.ProtocolView
import va.f_2

/**
 * Same popup setup as showProtocolPopup, but hosts ProtocolConfirmView; block is passed to that
 * view to run on confirmation.
 */
fun Context.showProtocolConfirmPopup(block: () -> Unit): BasePopupView {
    return f_2.a_2(this)
        .d(false)
        .c(true)
        .e(false)
        .k(-0x1)
        .l(Color.parseColor("#4D000000"))
        .b(ProtocolConfirmView(this, block))
        .I()
}

/**
 * The view receives block and decides when it runs; the popup itself never calls it.
 */
fun Context.showProtocolPopup(block: () -> Unit): BasePopupView {
    return f_2.a_2(this)
        .d(false)
        .c(true)
        .e(false)
        .k(-0x1)
        .l(Color.parseColor("#4D000000"))
        .b(ProtocolView(this, block))
        .I()
}
