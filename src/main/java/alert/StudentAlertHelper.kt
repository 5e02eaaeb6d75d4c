package alert

import android.content.Context
import android.graphics.Color
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.ui.teacher.alert.TeacherStudentAlertView
import popup.Popup

/**
 * Shows the student in a dismissible popup; back press or an outside tap closes it, with a
 * translucent black dim behind.
 */
fun Context.showStudentAlert(student: Student) {
    Popup.Builder(this)
        .cancelOnBack(true)
        .cancelOnOutside(true)
        .dimBackground(true)
        .shadowColor(Color.parseColor("#4D000000"))
        .navigationBarColor(Color.parseColor("#4D000000"))
        .setContent(TeacherStudentAlertView(this,student))
        .show()
}
