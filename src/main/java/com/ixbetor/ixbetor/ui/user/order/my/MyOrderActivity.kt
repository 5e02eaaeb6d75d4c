/*
 * Hosts myorder.MyOrderFragment, referenced by its full name instead of an import, inside the
 * shared activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.user.order.my

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity

class MyOrderActivity : AppActivity(R.layout.activity_fragment_content){
    override fun createFragment(): Fragment  =myorder.MyOrderFragment.newInstance()
}
