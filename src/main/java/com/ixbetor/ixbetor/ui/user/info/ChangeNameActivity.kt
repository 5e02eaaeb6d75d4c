/*
 * Supplies the fragment from ChangeNameFragment.create() to an AppActivity using the shared
 * activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.user.info

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.userinfo.ChangeNameFragment

class ChangeNameActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return ChangeNameFragment.create()
    }
}
