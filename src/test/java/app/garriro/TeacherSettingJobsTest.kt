/*
 * Drives the teacher's settings screen, GarriRoActivity: it shows the version and disk-cache size,
 * clears the cache, opens About us, switches to the parent's account and logs out. Each test signs
 * in through the AppTest helpers and opens the screen. It reaches the rows through MenuPageBinding
 * and answers dialogs by their button text. It then checks ClientManager's session and the
 * activity started next.
 */
package app.garriro

import app.binding.MenuPageBinding
import app.client.ClientManager
import coil.Coil
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.aboutus.AboutUsActivity
import com.ixbetor.ixbetor.ui.teacher.setting.GarriRoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class TeacherSettingJobsTest : AppTest() {

    /** J57: the teacher's settings show and clear the cache, open About us, and switch to the parent's account. */
    @Test
    fun theTeacherSettingsClearTheCacheAndSwitchAccount() {
        // Both roles are signed in, the parent first, so the switch has a parent account to go
        // back to. The wait after them makes sure the teacher, signed in last, is the current
        // user.
        loginParent()
        loginTeacher()
        waitUntil("the teacher") { ClientManager.instance.getCurrentUserValue()?.name == "王芳" }
        val cache = Coil.imageLoader(app).diskCache!!.apply { clear() } // the disk cache outlives a test
        // One 2500-byte entry is what the screen must report as 2.5K next to the version.
        cache.edit("picture")!!.apply { cache.fileSystem.write(data) { write(ByteArray(2500)) } }.commit()
        val settings = launch(GarriRoActivity::class.java)
        waitUntil("the version and cache size") { "1.0.0" in texts(settings) && "2.5K" in texts(settings) }
        val page = binding(settings, MenuPageBinding::class.java)

        // itemAttendance clears the cache only after its dialog is confirmed, so the size drops to
        // 0K only after 确认.
        page.itemAttendance.performClick()
        tap(settings, "确认")
        waitUntil("the cleared cache") { "0K" in texts(settings) }
        assertEquals(AboutUsActivity::class.java, launchBy { page.itemStudent.performClick() }.javaClass)

        // itemLeave offers the switch. idle lets its dialog show before 切换 is tapped. Role index 0
        // is the same value the parent login test expects after a parent signs in.
        page.itemLeave.performClick()
        idle()
        tap(settings, "切换")
        assertEquals(0, ClientManager.instance.getRoleIndex())
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Logging out as the only account signs out and opens the guest's home. */
    @Test
    fun theTeacherLogsOut() {
        loginTeacher()
        val settings = launch(GarriRoActivity::class.java)
        // itemExit asks for confirmation before it signs out, so idle and 确认 must follow the
        // click.
        binding(settings, MenuPageBinding::class.java).itemExit.performClick()
        idle()
        tap(settings, "确认")
        assertFalse(ClientManager.instance.requireLogin())
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
