/*
 * Supplies a new CourseDetailFragment from createFragment to an AppActivity built with the shared
 * activity_fragment_content layout.
 */
package com.ixbetor.ixbetor.ui.user.coursedetail

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import ui.user.coursedetail.CourseDetailFragment

class CourseDetailActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return CourseDetailFragment.newInstance()
    }
}
