/*
 * Shows both accounts in the shared dialog layout. The confirm action depends on otherUser: when
 * one is present the button reads 切换 and switches role; when none is present it reads 添加账号 and
 * opens a login screen. Either action runs only after the dialog has closed, and cancel only
 * dismisses.
 */
package com.ixbetor.ixbetor.ui.alert

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.client.ClientManager
import app.client.Navigator
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.User

/**
 * Account switch: shows the logged-in account and switches to the other role's account, or adds
 * one through that role's login screen when it has none.
 */
@SuppressLint("ViewConstructor")
class SwitchClientView(context: Context, private val currentUser: User?, private val otherUser: User?) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.view_protocol

    /**
     * userType 0 is labelled parent and any other value teacher; for example, userType 1 with name
     * A and tel 1 gives 教师：A 1. A null name or tel prints as empty.
     */
    private fun User.label() = "${if (userType == 0) "家长" else "教师"}：${name ?: ""} ${tel ?: ""}"

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title_view).text = "切换账号"
        findViewById<TextView>(R.id.content_view).text =
            "当前账号 ${currentUser?.label() ?: "未登录"}\n" + (otherUser?.let { "可切换至 ${it.label()}" } ?: "暂无可切换的账号")
        findViewById<TextView>(R.id.cancel_action).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.confirm_action).apply {
            text = if (otherUser == null) "添加账号" else "切换"
            setOnClickListener {
                dismissWith {
                    when {
                        // switchRole takes no argument, so otherUser serves only for the label and
                        // for choosing this branch.
                        otherUser != null -> ClientManager.instance.switchRole()
                        // The account to add is the other role's: a parent adds a teacher's.
                        currentUser?.userType == 0 -> Navigator.getNavigator().openTeacherLogin()
                        else -> Navigator.getNavigator().openLogin(true)
                    }
                }
            }
        }
    }
}
