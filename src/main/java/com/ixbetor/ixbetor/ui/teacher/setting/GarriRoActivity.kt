/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * GarriRoFragment.newInstance.
 */
package com.ixbetor.ixbetor.ui.teacher.setting

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import app.garriro.GarriRoFragment

class GarriRoActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return GarriRoFragment.newInstance()
    }
}
