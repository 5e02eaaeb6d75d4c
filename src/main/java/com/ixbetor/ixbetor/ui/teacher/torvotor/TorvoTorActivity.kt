/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * BatchCheckInContract.newInstance.
 */
package com.ixbetor.ixbetor.ui.teacher.torvotor

import androidx.fragment.app.Fragment
import torvotor.BatchCheckInContract
import com.ixbetor.ixbetor.base.AppActivity

class TorvoTorActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return BatchCheckInContract.newInstance()
    }

}
