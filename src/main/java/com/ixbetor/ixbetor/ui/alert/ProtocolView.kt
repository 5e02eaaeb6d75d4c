/*
 * Fills the shared agreement layout with the first-run text. Each button's follow-up runs only
 * after this dialog has closed.
 */
package com.ixbetor.ixbetor.ui.alert

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R
import ui.popup.showProtocolConfirmPopup

/**
 * First-run agreement: agreeing runs block; declining asks once more with ProtocolConfirmView.
 */
@SuppressLint("ViewConstructor")
class ProtocolView(context: Context, private val block: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.view_protocol

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title_view).text = "用户协议与隐私政策"
        findViewById<TextView>(R.id.content_view).text =
            "欢迎使用！请您仔细阅读《用户协议》和《隐私政策》，我们将严格按照协议保护您的个人信息。点击“同意”即表示您已阅读并同意全部条款。"
        findViewById<TextView>(R.id.cancel_action).apply {
            text = "不同意"
            // The same block is passed on, so agreeing in the follow-up prompt has the same effect
            // as agreeing here.
            setOnClickListener { dismissWith { context.showProtocolConfirmPopup(block) } }
        }
        findViewById<TextView>(R.id.confirm_action).apply {
            text = "同意"
            // block is the caller's continuation. It never runs if the user declines twice,
            // because the follow-up then closes the activity instead.
            setOnClickListener { dismissWith { block() } }
        }
    }
}
