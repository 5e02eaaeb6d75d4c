/*
 * Holds a CourseDetail in the detail property, with no other behavior.
 */
package course.model

import com.ixbetor.ixbetor.domains.CourseDetail

class CourseDetailWrapper(val detail: CourseDetail)
