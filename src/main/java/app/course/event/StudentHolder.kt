package app.course.event

import com.ixbetor.ixbetor.domains.Student

/**
 * Posted when the parent switches to another of their students.
 */
class StudentHolder(val student: Student)
