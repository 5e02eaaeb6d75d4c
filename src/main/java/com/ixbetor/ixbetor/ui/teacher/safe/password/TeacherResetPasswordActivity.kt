/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment that
 * TeacherResetPasswordFragment.newInstance returns.
 */
package com.ixbetor.ixbetor.ui.teacher.safe.password

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import ui.teacher.password.TeacherResetPasswordFragment

class TeacherResetPasswordActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherResetPasswordFragment.newInstance()
    }
}
