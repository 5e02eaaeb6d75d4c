/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * TeacherSignTotalFragment.newInstance.
 */
package com.ixbetor.ixbetor.ui.teacher.sign.total

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import teacher.signtotal.TeacherSignTotalFragment

class TeacherSignTotalActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherSignTotalFragment.newInstance()
    }

}
