/*
 * Shows a student in a popup that closes on back press or outside touch, over a translucent black
 * shadow that also tints the navigation bar, with TeacherStudentAlertView as its content.
 */
package alert

import android.content.Context
import android.graphics.Color
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.ui.teacher.alert.TeacherStudentAlertView
import com.lxj.xpopup.XPopup

fun Context.showStudentAlert(student: Student) {
    XPopup.Builder(this)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(true)
        .hasShadowBg(true)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .navigationBarColor(Color.parseColor("#4D000000"))
        .asCustom(TeacherStudentAlertView(this,student))
        .show()
}

/**
 * The callers' entry to the student popup.
 */
object StudentAlertHelper {
    /**
     * This only forwards to the Context extension, so both entry points build the same popup.
     */
    fun showStudentAlert(context: Context, student: Student) = context.showStudentAlert(student)
}
