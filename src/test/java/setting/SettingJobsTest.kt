/*
 * Drives the settings screen as a signed-in parent. It seeds the shared image disk cache with one
 * entry, waits for the version and the cache size, confirms the cache clear, and opens About us
 * through the info row. It then confirms the logout, which must end the session and start the home
 * activity.
 */
package setting

import app.binding.MinePageBinding
import app.client.ClientManager
import coil.Coil
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.aboutus.AboutUsActivity
import com.ixbetor.ixbetor.ui.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class SettingJobsTest : AppTest() {

    /** J42: the settings show the version and the image cache's size, clear the cache, open About us, and log out to the home. */
    @Test
    fun theSettingsClearTheCacheAndLogOut() {
        loginParent()
        val cache = Coil.imageLoader(app).diskCache!!.apply { clear() } // the disk cache outlives a test
        // One entry of 2500 bytes must show as 2.5K, so this length and the later 0K check go
        // together.
        cache.edit("picture")!!.apply { cache.fileSystem.write(data) { write(ByteArray(2500)) } }.commit()
        val settings = launch(SettingActivity::class.java)
        waitUntil("the version and cache size") { "1.0.0" in texts(settings) && "2.5K" in texts(settings) }
        val page = binding(settings, MinePageBinding::class.java)

        page.tipRow.performClick()
        tap(settings, "确认")
        waitUntil("the cleared cache") { "0K" in texts(settings) }
        assertEquals(AboutUsActivity::class.java, launchBy { page.infoRow.performClick() }.javaClass)

        page.actionRowB.performClick()
        tap(settings, "确认")
        assertFalse(ClientManager.instance.requireLogin())
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
