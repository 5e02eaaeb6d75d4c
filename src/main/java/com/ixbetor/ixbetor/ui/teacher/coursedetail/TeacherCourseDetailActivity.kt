/*
 * Supplies AppActivity, built with the shared fragment-content layout, with the fragment from
 * CourseDetailFragment.create.
 */
package com.ixbetor.ixbetor.ui.teacher.coursedetail

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import course.CourseDetailFragment

class TeacherCourseDetailActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return CourseDetailFragment.create()
    }

}
