/*
 * Checks the teacher's Mine tab: that it reads the teacher from the server when shown, and which
 * screen each row opens. The seed teacher's phone is changed in the server state after sign-in.
 * Seeing the new number therefore shows that the tab fetched the teacher after the change. Rows
 * are reached through UserProfileBinding, and each click's started screen is compared by class.
 */
package app.teacher.mine

import app.binding.UserProfileBinding
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import com.ixbetor.ixbetor.ui.teacher.safe.ElbeZaActivity
import com.ixbetor.ixbetor.ui.teacher.setting.GarriRoActivity
import com.ixbetor.ixbetor.ui.teacher.sign.total.TeacherSignTotalActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppTest

@Config(qualifiers = "w360dp-h1600dp")
class TeacherMineJobsTest : AppTest() {

    /** J56: the teacher's Mine tab shows the teacher (teacher/teacherInfo); its rows open the settings, the sign statistics and the safety menu. */
    @Test
    fun theMineTabShowsTheTeacherAndOpensItsRows() {
        loginTeacher()
        server.state.teachers.getValue("tc1").tel = "13900000009"
        val home = launch(TeacherActivity::class.java)
        tap(home, "我的")
        waitUntil("the refetched teacher") { "王芳" in texts(home) && "13900000009" in texts(home) }

        val mine = binding(home, UserProfileBinding::class.java)
        // The binding names don't match the screens: layoutMenu opens the settings, layoutLogout
        // the sign statistics and layoutSettings ElbeZaActivity.
        assertEquals(GarriRoActivity::class.java, launchBy { mine.layoutMenu.performClick() }.javaClass)
        assertEquals(TeacherSignTotalActivity::class.java, launchBy { mine.layoutLogout.performClick() }.javaClass)
        assertEquals(ElbeZaActivity::class.java, launchBy { mine.layoutSettings.performClick() }.javaClass)
    }
}
