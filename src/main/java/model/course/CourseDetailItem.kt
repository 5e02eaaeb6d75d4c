/*
 * Holds one CourseDetail as its own list item type.
 */
package model.course

import com.ixbetor.ixbetor.domains.CourseDetail

class CourseDetailItem(val detail: CourseDetail)
