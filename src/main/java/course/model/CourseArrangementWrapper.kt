/*
 * Holds a CourseArrangement in the plan property, with no other behavior.
 */
package course.model

import com.ixbetor.ixbetor.domains.CourseArrangement

class CourseArrangementWrapper(val plan: CourseArrangement)
