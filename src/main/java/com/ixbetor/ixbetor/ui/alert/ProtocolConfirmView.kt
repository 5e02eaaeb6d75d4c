/*
 * Reuses the agreement layout for a second, firmer prompt, setting its title, its text and both
 * buttons in code.
 */
package com.ixbetor.ixbetor.ui.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R

/**
 * Asked after the agreement was declined: agreeing runs block, declining again leaves the app.
 */
@SuppressLint("ViewConstructor")
class ProtocolConfirmView(context: Context, private val block: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.view_protocol

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title_view).text = "温馨提示"
        findViewById<TextView>(R.id.content_view).text =
            "您需要同意《用户协议》和《隐私政策》后才能继续使用本应用。"
        findViewById<TextView>(R.id.cancel_action).apply {
            text = "退出应用"
            // finish runs after the dialog has closed, and only when the context is an Activity;
            // otherwise declining just closes the dialog.
            setOnClickListener { dismissWith { (context as? Activity)?.finish() } }
        }
        findViewById<TextView>(R.id.confirm_action).apply {
            text = "同意并继续"
            // block runs only after the dialog has fully closed, so it can show another popup or
            // screen without the two overlapping.
            setOnClickListener { dismissWith { block() } }
        }
    }
}
