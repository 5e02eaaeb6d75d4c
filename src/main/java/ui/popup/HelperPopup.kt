package ui.popup

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.ixbetor.ixbetor.ui.alert.HelperView
import com.lxj.xpopup.XPopup

/**
 * Builds and shows a popup holding HelperView over a 30% black scrim; the returned view can be
 * used to dismiss it.
 */
fun Context.showHelperPopup(): BasePopupView {
    return XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .enableDrag(true)
        .navigationBarColor(Color.WHITE)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .asCustom(HelperView(this))
        .show()
}

/**
 * The same popup for callers that hand the context in (the order detail's service row).
 */
@JvmName("showHelperPopupFor")
fun showHelperPopup(context: Context): BasePopupView = context.showHelperPopup()
