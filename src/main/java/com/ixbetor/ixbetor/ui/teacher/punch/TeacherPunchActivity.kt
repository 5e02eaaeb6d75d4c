/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * TeacherPunchFragment.create.
 */
package com.ixbetor.ixbetor.ui.teacher.punch

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.punch.TeacherPunchFragment

class TeacherPunchActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherPunchFragment.create()
    }

}
