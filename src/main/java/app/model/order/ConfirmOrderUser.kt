/*
 * Pairs a display name, empty by default, with its Student.
 */
package app.model.order

import com.ixbetor.ixbetor.domains.Student

data class ConfirmOrderUser(
    val name: String = "",
    val student: Student
)
