/*
 * Supplies the fragment from UserInfoFragment.create() to an AppActivity using the shared
 * activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.user.info

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.userinfo.UserInfoFragment

class UserInfoActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return UserInfoFragment.create()
    }
}
