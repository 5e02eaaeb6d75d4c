/*
 * Wraps one TeacherCourse as a detail item for sign-in screens.
 */
package app.teacher.signin

import com.ixbetor.ixbetor.domains.TeacherCourse

class CourseDetailHolder(val detail: TeacherCourse)
