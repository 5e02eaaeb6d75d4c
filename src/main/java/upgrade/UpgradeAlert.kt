/*
 * Builds and shows the upgrade popup and returns it, so the caller can dismiss it. Outside taps
 * never close it, and back closes it only when forced is false.
 */
package upgrade

import android.content.Context
import com.ixbetor.ixbetor.ui.upgrade.UpgradeAppAlertView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Shows the new version's notes; a forced update can't be dismissed. block starts the upgrade.
 */
fun showUpgradeAlert(context: Context, info: String?, forced: Boolean, block: () -> Unit): BasePopupView {
    return XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(!forced)
        .asCustom(UpgradeAppAlertView(context, info, forced, block))
        .show()
}
