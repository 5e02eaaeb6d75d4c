/*
 * Tests the Mine tab of the user home for a signed-in parent and for a guest. Each test switches
 * to the tab and clicks its bound rows, and launchBy returns the activity each click starts, which
 * is compared by class.
 */
package mine

import app.binding.MineFragmentBinding
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.login.LoginActivity
import com.ixbetor.ixbetor.ui.user.info.UserInfoActivity
import com.ixbetor.ixbetor.ui.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppTest

@Config(qualifiers = "w360dp-h1600dp")
class MineJobsTest : AppTest() {

    /** J39: the Mine tab refetches the parent (parent/parentInfo) and its header opens the profile. */
    @Test
    fun theMineTabShowsTheParentAndOpensTheProfile() {
        loginParent()
        // The name is changed on the server after login, so seeing it shows the tab fetched the
        // parent again rather than reusing the copy from login.
        server.state.parents.getValue("p1").name = "李妈妈（新）"
        val home = launch(UserActivity::class.java)
        tap(home, "我的")
        waitUntil("the refetched parent") { "李妈妈（新）" in texts(home) && "13800000001" in texts(home) }

        val mine = binding(home, MineFragmentBinding::class.java)
        assertEquals(UserInfoActivity::class.java, launchBy { mine.rowFive.performClick() }.javaClass)
    }

    /** A guest's header and order shortcuts ask for the login; the settings row opens without one. */
    @Test
    fun aGuestIsSentToTheLoginButMayOpenTheSettings() {
        val home = launch(UserActivity::class.java)
        tap(home, "我的")
        val mine = binding(home, MineFragmentBinding::class.java)

        // With no login, rowFive and feedbackLayout lead to the login screen, while historyLayout
        // opens the settings.
        assertEquals(LoginActivity::class.java, launchBy { mine.rowFive.performClick() }.javaClass)
        assertEquals(LoginActivity::class.java, launchBy { mine.feedbackLayout.performClick() }.javaClass)
        assertEquals(SettingActivity::class.java, launchBy { mine.historyLayout.performClick() }.javaClass)
    }
}
