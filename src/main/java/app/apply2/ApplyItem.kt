/*
 * Holds a name, empty by default, together with a CoursePack.
 */
package app.apply2

import com.ixbetor.ixbetor.domains.CoursePack

data class ApplyItem(val name: String = "", val pack: CoursePack)
