/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * TeacherLinkFragment.create.
 */
package com.ixbetor.ixbetor.ui.teacher.safe.link

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.link.TeacherLinkFragment

class TeacherLinkActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherLinkFragment.create()
    }
}
