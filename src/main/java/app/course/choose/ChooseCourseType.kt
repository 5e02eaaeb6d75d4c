/*
 * Holds a single mutable index, which defaults to zero.
 */
package app.course.choose

data class ChooseCourseType(
        var index: Int = 0
)
