/*
 * Holds a name, empty by default, together with a Student.
 */
package app.apply2

import com.ixbetor.ixbetor.domains.Student

data class ApplyUserItem(val name: String = "", val student: Student)
