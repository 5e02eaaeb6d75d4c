/*
 * Wraps one Student as its own list item type.
 */
package model.wrapper

import com.ixbetor.ixbetor.domains.Student

class StudentItem(val student: Student)
