/*
 * Wraps a non-null ClassStudent in a holder with no further behavior.
 */
package app.teacher

import com.ixbetor.ixbetor.domains.ClassStudent

class ClassStudentHolder(val student: ClassStudent)
