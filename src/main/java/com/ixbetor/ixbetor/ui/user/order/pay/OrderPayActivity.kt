/*
 * Hosts UserOrderPayFragment from its create() factory, and AppActivity is given no layout
 * argument.
 */
package com.ixbetor.ixbetor.ui.user.order.pay

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import wf.UserOrderPayFragment

class OrderPayActivity : AppActivity() {
    override fun createFragment(): Fragment = UserOrderPayFragment.create()
}
