/*
 * Wraps a TeacherCourse that may be null, so readers must handle a null teacherCourse.
 */
package app.teacher

import com.ixbetor.ixbetor.domains.TeacherCourse

class TeacherCourseHolder(val teacherCourse: TeacherCourse?)
