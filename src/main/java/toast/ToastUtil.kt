/*
 * Keeps toast and loading state in one place. show replaces any loading popup with a short toast,
 * showLoading swaps a new popup in for the old one, and dismissLoading clears it. Toasts are made
 * from the Application given to init, which is a lateinit, so calling show before init throws.
 */
package toast

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.widget.Toast
import com.library.common.hud.ToastLoadingView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The app's one toast helper; init must run first (BaseApplication does it). It also holds the one
 * loading popup on screen, which the next toast replaces.
 */
object ToastUtil {
    private lateinit var application: Application

    // The toast last shown, so loading.LoadingHelper can clear it.
    internal var toast: Toast? = null
    /**
     * At most one popup is held, because every show and showLoading dismisses the held one first.
     */
    private var loading: BasePopupView? = null

    fun init(application: Application) {
        this.application = application
    }

    fun show(msg: String?) {
        dismissLoading()
        toast = Toast.makeText(application, msg, Toast.LENGTH_SHORT).apply { show() }
    }

    /**
     * Holds popupView as the loading on screen, after dismissing the one held before, and shows it
     * unless it already is.
     */
    fun showLoading(popupView: BasePopupView) {
        dismissLoading()
        loading = popupView.show()
    }

    /**
     * The app's loading popup: it blocks taps over a nearly transparent background until dismissed.
     */
    fun showLoading(context: Context, bgColor: Int = Color.parseColor("#01FFFFFF")) {
        // Back presses and outside taps are ignored, so only dismissLoading or the next toast
        // closes it; isDestroyOnDismiss lets each call build a fresh popup.
        showLoading(
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .navigationBarColor(bgColor)
                .asCustom(ToastLoadingView(null, context))
        )
    }

    fun dismissLoading() {
        loading?.dismiss()
        // The field is cleared even when nothing was held, so a second call does nothing.
        loading = null
    }
}
