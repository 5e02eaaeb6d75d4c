/*
 * Pairs a Student with an isChildren flag that defaults to true.
 */
package app.home

import com.ixbetor.ixbetor.domains.Student

data class HomeChildren(val isChildren: Boolean = true, val student: Student)
