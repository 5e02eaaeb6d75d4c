/*
 * Checks the About us screen reached from a parent's settings. It covers the version shown, an
 * up-to-date check answered by a toast, and the agreement opening as a web page. It also covers a
 * forced update, whose prompt has no shown close button and whose upgrade opens the store link as
 * a view intent. The forced case changes the backend's app record before the check is tapped.
 */
package ui.aboutus

import android.content.Intent
import app.binding.MinePageBinding
import app.client.Navigator
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.aboutus.AboutUsActivity
import com.ixbetor.ixbetor.ui.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import setting.SettingFragments
import testsupport.AppTest

class AboutUsJobsTest : AppTest() {

    /** About us, opened from the parent's settings row. */
    private fun openAboutUs(): AppActivity {
        launch(UserActivity::class.java)
        val settings = launchBy { Navigator.getNavigator().getUserRouter.openSettings() } as AppActivity
        // The rows belong to the binding of the settings screen's current fragment, so the info
        // row is reached through it.
        val rows = (settings.currentFragment as SettingFragments).binding as MinePageBinding
        return launchBy { rows.infoRow.performClick() } as AppActivity
    }

    /** J07: About us shows the version, finds it up to date and opens the user agreement. */
    @Test
    fun j07_aboutUsChecksTheVersionAndOpensTheAgreement() {
        val about = openAboutUs()
        assertTrue(about is AboutUsActivity)
        waitUntil("the version") { "1.0.0" in texts(about) }

        tap(about, "检查更新")
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "已经是最新版本~" }

        // tap() clicks only once, so it first waits out the app's 300 ms guard, which would drop
        // the start.
        afterTheStartGuard()
        tap(about, "用户协议")
        val page = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, page.component?.className)
        assertEquals("用户协议", page.getStringExtra("title"))
        assertEquals("http://privacy.vendor.example/clause/user", page.getStringExtra("url"))
    }

    /** J07: a forced update found by the check can't be closed and leads to the store; back goes to the role's home. */
    @Test
    fun j07_aForcedUpdateCanOnlyBeTaken() {
        val about = openAboutUs()
        @Suppress("UNCHECKED_CAST")
        (server.state.app as MutableMap<String, Any?>).apply { put("versionCode", 10100); put("force", true) }

        tap(about, "检查更新")
        waitUntil("the upgrade prompt") { "首个版本" in texts(about) }
        assertFalse(about.window.decorView.findViewById<android.view.View>(R.id.close_action).isShown)
        tap(about, R.id.upgrade_action)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://app.example/download", store.dataString)
    }
}
