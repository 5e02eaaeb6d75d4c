/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * PickUpRecordFragment.newInstance.
 */
package com.ixbetor.ixbetor.ui.teacher.pickup.record

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.pickuprecord.PickUpRecordFragment

class TorlaBexRecordActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return PickUpRecordFragment.newInstance()
    }
}
