/*
 * Mutable holder for a single current string value.
 */
package app.teacher.today

data class TeacherWelneLioTop (var current: String = "")
