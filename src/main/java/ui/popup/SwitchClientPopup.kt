package ui.popup

import android.content.Context
import android.graphics.Color
import app.client.ClientManager
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.SwitchClientView
import va.f_2

/**
 * Current and active users are read once, when the popup is built, so later changes in
 * ClientManager are not reflected.
 */
fun Context.showSwitchClientPopup(): BasePopupView {
    return f_2.a_2(this)
        .d(true)
        .c(true)
        .e(true)
        .k(-0x1)
        .l(Color.parseColor("#4D000000"))
        .b(
            SwitchClientView(
                this,
                ClientManager.instance.currentUser,
                ClientManager.instance.activeUser
            )
        )
        .I()
}
