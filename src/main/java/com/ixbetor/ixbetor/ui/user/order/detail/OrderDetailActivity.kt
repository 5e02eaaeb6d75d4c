/*
 * Hosts OrderDetailFragment, built by its create() factory, inside the shared
 * activity_fragment_content layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.order.detail

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import ui.orderdetail.OrderDetailFragment

class OrderDetailActivity : AppActivity(R.layout.activity_fragment_content) {
    override fun createFragment(): Fragment = OrderDetailFragment.create()
}
