/*
 * Has the same row shape as CourseDetailItem, but wraps a CourseMaterial instead of a course
 * detail.
 */
package app.course.choose

import com.ixbetor.ixbetor.domains.CourseMaterial

class CourseMaterialItem(
        val title: String?,
        val checked: Boolean,
        val enabled: Boolean,
        val material: CourseMaterial,
        val expanded: Boolean
)
