/*
 * Pairs a display name, empty by default, with its Student record.
 */
package app.course.choose

import com.ixbetor.ixbetor.domains.Student

data class ChooseCourseUserItem(
        val name: String = "",
        val student: Student
)
