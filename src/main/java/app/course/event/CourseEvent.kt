package app.course.event

import com.ixbetor.ixbetor.domains.CourseMaterial

/**
 * 课程事件
 */
data class CourseEvent (
    val id: String?,
    val isSelected: Boolean,
    val materials: List<CourseMaterial>
)
