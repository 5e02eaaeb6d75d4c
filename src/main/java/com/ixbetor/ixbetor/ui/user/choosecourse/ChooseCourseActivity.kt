/*
 * Supplies a new ChooseCourseFragment from createFragment to an AppActivity using the shared
 * activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.user.choosecourse

import androidx.fragment.app.Fragment
import choosecourse.ChooseCourseFragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity

class ChooseCourseActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return ChooseCourseFragment.newInstance()
    }
}
