/*
 * Pairs a CourseDetail with an optional tag that may be null.
 */
package model.course

import com.ixbetor.ixbetor.domains.CourseDetail

class CourseDetailWithTag(val detail: CourseDetail, val tag: String?)
