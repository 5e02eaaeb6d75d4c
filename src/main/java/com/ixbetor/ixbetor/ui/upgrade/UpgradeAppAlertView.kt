/*
 * Shows a centered popup with the upgrade text and an upgrade button that runs the caller's
 * checkBack callback. When forced is true, the close control is hidden and gets no listener, so
 * the popup offers only the upgrade action. Otherwise, close dismisses it and does nothing more.
 */
package com.ixbetor.ixbetor.ui.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R

@SuppressLint("ViewConstructor")
class UpgradeAppAlertView(
    context: Context,
    private val info: String?,
    private val forced: Boolean,
    private val checkBack: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.view_upgrade_app_alert

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.close_action).apply {
            if (forced) {
                visibility = GONE
            } else {
                setOnClickListener {
                    onCloseClick(it)
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.info_view).text = info
        findViewById<View>(R.id.upgrade_action).setOnClickListener(::onUpgradeClick)
    }

    private fun onCloseClick(view: View) {
        dismissWith(::noop)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUpgradeClick(view: View) {
        // The popup is not dismissed here, so what happens next depends only on checkBack.
        checkBack()
    }

    companion object {
        private fun noop() {}
    }
}
