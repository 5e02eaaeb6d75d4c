/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment that
 * TeacherMessageListFragment.create returns.
 */
package com.ixbetor.ixbetor.ui.teacher.message.list

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.message.list.TeacherMessageListFragment

class TeacherMessageListActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherMessageListFragment.create()
    }

}
