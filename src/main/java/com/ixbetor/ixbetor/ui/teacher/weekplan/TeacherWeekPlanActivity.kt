/*
 * Supplies a new TeacherWeekPlanFragment from createFragment to an AppActivity built with the
 * shared activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.teacher.weekplan

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import weekplan.TeacherWeekPlanFragment

class TeacherWeekPlanActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return TeacherWeekPlanFragment.newInstance()
    }
}
