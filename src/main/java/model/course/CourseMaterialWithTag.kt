/*
 * Pairs a CourseMaterial with an optional tag that may be null.
 */
package model.course

import com.ixbetor.ixbetor.domains.CourseMaterial

class CourseMaterialWithTag(val material: CourseMaterial, val tag: String?)
