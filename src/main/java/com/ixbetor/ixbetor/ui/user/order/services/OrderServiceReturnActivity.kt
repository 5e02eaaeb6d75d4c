/*
 * Hosts OrderServiceReturnFragments, built by newInstance(), in AppActivity, which is given no
 * layout argument here.
 */
package com.ixbetor.ixbetor.ui.user.order.services

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import xf.OrderServiceReturnFragments

class OrderServiceReturnActivity : AppActivity(){
    override fun createFragment(): Fragment = OrderServiceReturnFragments.newInstance()
}
