/*
 * Opens a dismissible popup listing course materials over a translucent shadow.
 * CourseDetailAlertView receives both the list and the callback, so it decides when block runs and
 * with which list.
 */
package coursedetail

import android.content.Context
import android.graphics.Color
import com.ixbetor.ixbetor.domains.CourseMaterial
import com.ixbetor.ixbetor.ui.user.coursedetail.alert.CourseDetailAlertView
import com.lxj.xpopup.XPopup

fun Context.showCourseDetailAlert(materials: List<CourseMaterial>, block: (List<CourseMaterial>) -> Unit) {
    XPopup.Builder(this)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(true)
        .hasShadowBg(true)
        .shadowBgColor(Color.parseColor("#4D000000"))
        .navigationBarColor(Color.parseColor("#4D000000"))
        .asCustom(CourseDetailAlertView(this,materials,block))
        .show()
}
