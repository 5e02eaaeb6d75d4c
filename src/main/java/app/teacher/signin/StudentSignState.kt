/*
 * Pairs a ClassStudent with a mutable selection flag and derives sign-in display state from the
 * student's status code, where 2 or 3 count as signed.
 */
package app.teacher.signin

import com.ixbetor.ixbetor.domains.ClassStudent

class StudentSignState(
    val student: ClassStudent,
    @get:JvmName("isSelected")
    var selected: Boolean
) {
    val isSigned: Boolean
        get() {
            return student.status == 2 || student.status == 3
        }

    val actionLabel: String
        get() {
            return if (student.status == 2 || student.status == 3)
                "撤销"
            else
                "签到"
        }
}
