/*
 * Builds the help dialog from the shared protocol layout. Its title and text are filled in code,
 * and the cancel button is hidden, leaving the confirm button as the only one.
 */
package com.ixbetor.ixbetor.ui.alert

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R

/**
 * After-sale help for an order: tells where to ask, closed by its one button.
 */
@SuppressLint("ViewConstructor")
class HelperView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.view_protocol

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title_view).text = "售后帮助"
        findViewById<TextView>(R.id.content_view).text =
            "如需退款或对订单有疑问，请在订单详情中申请售后，或联系孩子所在学校的老师处理。"
        findViewById<TextView>(R.id.cancel_action).visibility = View.GONE
        findViewById<TextView>(R.id.confirm_action).apply {
            text = "我知道了"
            // Only dismisses; nothing is reported back to the caller.
            setOnClickListener { dismiss() }
        }
    }
}
