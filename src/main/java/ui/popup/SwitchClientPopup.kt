/*
 * Shows a SwitchClientView built from ClientManager's current user and other user, both read when
 * the popup opens. Unlike the protocol popups, it closes on an outside touch and can be dragged.
 */
package ui.popup

import android.content.Context
import android.graphics.Color
import app.client.ClientManager
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.SwitchClientView
import com.lxj.xpopup.XPopup

fun Context.showSwitchClientPopup(): BasePopupView {
    return XPopup.Builder(this)
        .dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .enableDrag(true)
        .navigationBarColor(Color.WHITE)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .asCustom(
            SwitchClientView(
                this,
                ClientManager.instance.getCurrentUserValue(),
                ClientManager.instance.getOtherUser()
            )
        )
        .show()
}
