/*
 * Calendar cell date with mutable enabled, today and selected flags.
 */
package app.teacher.today

data class TeacherWelneLioDate(
    val day: Int,
    val month: Int,
    val year: Int,
    var isEnable: Boolean,
    var isToday: Boolean,
    var selected: Boolean
)
