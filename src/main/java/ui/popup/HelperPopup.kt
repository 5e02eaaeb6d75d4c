package ui.popup

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.HelperView
import va.f_2

/**
 * Builds and shows a popup holding HelperView over a 30% black scrim; the returned view can be
 * used to dismiss it.
 */
fun Context.showHelperPopup(): BasePopupView {
    return f_2.a_2(this)
        .d(false)
        .c(true)
        .e(true)
        .k(-0x1)
        .l(Color.parseColor("#4D000000"))
        .b(HelperView(this))
        .I()
}
