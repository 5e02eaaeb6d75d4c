/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * TeacherFinishClassFragment.create.
 */
package com.ixbetor.ixbetor.ui.teacher.finish

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.finish.TeacherFinishClassFragment

class TeacherFinishClassActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherFinishClassFragment.create()
    }

}
