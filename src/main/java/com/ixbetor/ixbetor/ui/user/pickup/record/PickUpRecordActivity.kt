/*
 * Hosts PickUpRecordFragment, built by newInstance(), in AppActivity, which is given no layout
 * argument here.
 */
package com.ixbetor.ixbetor.ui.user.pickup.record

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import ui.pickuprecord.PickUpRecordFragment

class PickUpRecordActivity : AppActivity(){
    override fun createFragment(): Fragment =  PickUpRecordFragment.newInstance()
}
