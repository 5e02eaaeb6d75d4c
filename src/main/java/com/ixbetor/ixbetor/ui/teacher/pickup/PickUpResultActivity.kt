/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * TorlaBexResultFragment.newInstance.
 */
package com.ixbetor.ixbetor.ui.teacher.pickup

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import ui.teacher.pickup.TorlaBexResultFragment

class PickUpResultActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TorlaBexResultFragment.newInstance()
    }

}
