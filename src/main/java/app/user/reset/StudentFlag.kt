/*
 * Pairs a Student with a Boolean flag, both fixed at construction.
 */
package app.user.reset

import com.ixbetor.ixbetor.domains.Student

class StudentFlag(
    val student: Student,
    val flag:Boolean
)
