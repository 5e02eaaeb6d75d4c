/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment that
 * TeacherSignRecordFragmentProvider.create returns.
 */
package com.ixbetor.ixbetor.ui.teacher.sign.record

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import signrecord.TeacherSignRecordFragmentProvider

class TeacherSignRecordActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return TeacherSignRecordFragmentProvider.create()
    }

}
