/*
 * A data class holding one title string, which is empty when none is passed.
 */
package course.model

data class CourseDetailTitle(val title: String = "")
