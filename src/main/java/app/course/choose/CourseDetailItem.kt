/*
 * Read-only row state for one CourseDetail: an optional title plus checked, enabled and expanded
 * flags.
 */
package app.course.choose

import com.ixbetor.ixbetor.domains.CourseDetail

class CourseDetailItem(
        val title: String?,
        val checked: Boolean,
        val enabled: Boolean,
        val detail: CourseDetail,
        val expanded: Boolean
)
