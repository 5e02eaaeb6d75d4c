/*
 * Supplies AppActivity, built with the shared fragment-content layout, with the fragment that
 * TeacherLoginFragment.newInstance returns.
 */
package com.ixbetor.ixbetor.ui.login

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.login.TeacherLoginFragment

class TeacherLoginActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return TeacherLoginFragment.newInstance()
    }

}
