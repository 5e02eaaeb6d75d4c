/*
 * Runs whole sign-in journeys against the test server from AppTest, driving real activities under
 * Robolectric. It covers restoring a cached session, refreshing on return to the foreground, token
 * expiry, adding and switching between parent and teacher accounts, push alias and badge, and the
 * upgrade prompt. Each test signs in through helpers, changes the server's state, then uses
 * waitUntil for the asynchronous result. ClientManager.instance and PushCenter.instance are
 * process singletons, so their state carries across steps within a test.
 */
package app.client

import android.content.Intent
import android.view.View
import app.binding.AuthFormBinding2
import app.binding.LoginBinding2
import app.binding.MenuPageBinding
import app.binding.MinePageBinding
import app.garriro.GarriRoFragment
import app.login.LoginFragment
import app.login.TeacherLoginFragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.SplashActivity
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.login.LoginActivity
import com.ixbetor.ixbetor.ui.login.TeacherLoginActivity
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import setting.SettingFragments
import testsupport.AppTest

/**
 * Every test runs on a 360dp by 1600dp screen.
 */
@Config(qualifiers = "w360dp-h1600dp")
class SessionJobsTest : AppTest() {

    /**
     * This is a getter, so each use reads the singleton as it is now rather than one captured when
     * the test object was built.
     */
    private val client get() = ClientManager.instance

    /**
     * Peeks, so the started activity stays queued for a later nextStartedActivity; the result is
     * null when nothing was started.
     */
    private fun nextStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className

    /** J04: the session a login leaves in the cache is what a new start restores, and it refreshes the profile. */
    @Test
    fun j04_aCachedLoginIsRestoredAtTheNextStart() {
        loginParent()
        // The name changes on the server only after the login, so seeing it on the restored client
        // shows that a fresh profile fetch happened, not a cache read.
        server.state.parents.getValue("p1").name = "李妈妈(新)"

        // A new process makes its ClientManager from the cache, as ClientManager.instance is made.
        val restarted = ClientManager()
        // The same token and role 0 show that the restored session is the saved parent one; a
        // teacher login gives 1 in the later tests.
        assertEquals(client.token, restarted.token)
        assertEquals(0, restarted.getRoleIndex())
        waitUntil("the restored profile's refresh") { restarted.getCurrentUserValue()?.name == "李妈妈(新)" }
    }

    /** J04: after the agreement, bringing the app back to the foreground refreshes the profile and the badge. */
    @Test
    fun j04_comingBackToTheForegroundRefreshesTheProfileAndBadge() {
        // blankj's app status (a process singleton) still counts screens earlier tests left started: none is.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null).let { status ->
                status.javaClass.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(status, 0)
            }
        // Confirming on the splash accepts the agreement; the splash is then stopped, and the home
        // is built from the intent it started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        tap(splash.get(), R.id.confirm_action)
        splash.pause().stop()
        val home = Robolectric.buildActivity(UserActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        try {
            loginParent()
            // 3 is the parent's unread count on the test server before any change.
            waitUntil("the badge") { PushCenter.instance.badge.value == 3 }
            // With the earlier count reset, stopping the only started screen puts the app in the
            // background.
            home.pause().stop()
            server.state.parents.getValue("p1").name = "李妈妈(新)"
            // One more message should raise the unread count from 3 to 4.
            server.state.message("parent", "p1", 1, "新通知", "明天停课")

            // Restarting the home brings the app back to the foreground, which should fetch both
            // the profile and the badge.
            home.restart().start().resume()
            waitUntil("the refreshed profile") { client.getCurrentUserValue()?.name == "李妈妈(新)" }
            waitUntil("the refreshed badge") { PushCenter.instance.badge.value == 4 }
        } finally {
            // Teardown runs even when a wait fails, so no started screen is left counted for later
            // tests.
            home.pause().stop().destroy()
            splash.destroy()
        }
    }

    /** J04: a token the server no longer knows prompts once; confirming signs out and opens the home. */
    @Test
    fun j04_anExpiredLoginPromptsAndReturnsToTheHome() {
        loginParent()
        val home = launch(UserActivity::class.java)
        // Clearing the server's sessions makes the saved token unknown to it, so the request made
        // on opening the message tab fails on it.
        server.state.sessions.clear()
        tap(home, "消息")

        waitUntil("the expiry prompt") { "返回首页" in texts(home) }
        // Only one prompt is on screen.
        assertEquals(1, texts(home).count { it == "返回首页" })
        tap(home, "返回首页")
        assertNull(client.token)
        // Confirming clears the token and starts the home again.
        assertEquals(UserActivity::class.java.name, nextStarted())
    }

    /**
     * Opens the parent settings through the router and returns its fragment's binding, cast to the
     * layout type that screen uses.
     */
    private fun openParentSettings(): MinePageBinding {
        val settings = launchBy { Navigator.getNavigator().getUserRouter.openSettings() } as AppActivity
        return (settings.currentFragment as SettingFragments).binding as MinePageBinding
    }

    private fun openTeacherSettings(): MenuPageBinding {
        // The teacher settings are opened through the teacher router, and the binding is cast to
        // that screen's layout type.
        val settings = launchBy { Navigator.getNavigator().getTeacherRouter.openGarriRo() } as AppActivity
        return (settings.currentFragment as GarriRoFragment).binding as MenuPageBinding
    }

    /** The popup's text, on the screen that shows it. */
    private fun shown(view: android.view.View) = textsOf(view.rootView).joinToString()

    /** J04: a parent adds the teacher's account from the settings, then switches back from the teacher's. */
    @Test
    fun j04_aParentAddsTheTeacherAccountAndSwitchesBack() {
        loginParent()
        launch(UserActivity::class.java)
        val parentSettings = openParentSettings()
        // With only one account held, the switch popup says there is none to switch to.
        parentSettings.actionRowA.performClick()
        idle()
        assertTrue("暂无可切换的账号" in shown(parentSettings.root))
        afterTheStartGuard()
        tap(parentSettings.root.context as AppActivity, "添加账号")
        val teacherLogin = launchNext() as AppActivity
        assertTrue(teacherLogin is TeacherLoginActivity)
        val form = (teacherLogin.currentFragment as TeacherLoginFragment).binder as LoginBinding2
        form.codeText.setText("CG2025")
        form.accountText.setText("wangfang")
        form.passwordText.setText("Teach@123")
        form.mboundView13.performClick()
        form.mboundView11.performClick()
        // The teacher login answers asynchronously, so the test waits for the teacher home to be
        // started.
        waitUntil("the teacher home") { nextStarted() == TeacherActivity::class.java.name }
        waitUntil("the teacher's profile") { client.getCurrentUserValue()?.name == "王芳" }

        launchNext()
        val teacherSettings = openTeacherSettings()
        teacherSettings.itemLeave.performClick()
        idle()
        // The teacher's switch popup names the parent account saved earlier, so both accounts are
        // now held.
        assertTrue("可切换至 家长：李妈妈 13800000001" in shown(teacherSettings.root))
        tap(teacherSettings.root.context as AppActivity, "切换")
        assertEquals(UserActivity::class.java.name, nextStarted())
        assertEquals(0, client.getRoleIndex())
        waitUntil("the parent's profile") { client.getCurrentUserValue()?.name == "李妈妈" }
        // After switching, the teacher is kept as the other account.
        assertEquals("王芳", client.getOtherUser()?.name)
    }

    /** J04: a teacher adds a parent account through the parent login; logging that out returns to the teacher. */
    @Test
    fun j04_aTeacherAddsAParentAccountAndLogsItOut() {
        loginTeacher()
        launch(TeacherActivity::class.java)
        val teacherSettings = openTeacherSettings()
        teacherSettings.itemLeave.performClick()
        idle()
        afterTheStartGuard()
        tap(teacherSettings.root.context as AppActivity, "添加账号")
        val login = launchNext() as AppActivity
        assertTrue(login is LoginActivity)
        // When a teacher adds a parent account, the parent login offers no way into the teacher
        // login.
        assertTrue("教师登录" !in texts(login))
        val form = (login.currentFragment as LoginFragment).binder as AuthFormBinding2
        form.inputField.setText("13800000001")
        form.codeLayout.performClick()
        waitUntil("the code to be sent") { server.lastCode("13800000001") != null }
        // The code is read from the test server's record of what it sent to that number.
        form.textField.setText(server.lastCode("13800000001"))
        form.checkView.performClick()
        tap(login, "登录")
        waitUntil("the parent home") { nextStarted() == UserActivity::class.java.name }
        waitUntil("the parent's profile") { client.getCurrentUserValue()?.name == "李妈妈" }

        launchNext()
        val parentSettings = openParentSettings()
        parentSettings.actionRowB.performClick()
        idle()
        tap(parentSettings.root.context as AppActivity, "确认")
        // Logging out the added parent returns to the teacher: role 1, the only account left, and
        // the teacher's unread count of 2.
        assertEquals(TeacherActivity::class.java.name, nextStarted())
        assertEquals(1, client.getRoleIndex())
        assertEquals("王芳", client.getCurrentUserValue()?.name)
        assertNull(client.getOtherUser())
        waitUntil("the teacher's badge") { PushCenter.instance.badge.value == 2 }
    }

    /** J05: the push alias and tag follow the signed-in role, and the badge is that role's unread count. */
    @Test
    fun j05_thePushAliasTagsAndBadgeFollowTheRole() {
        // One PushCenter serves every login, so the checks follow its state as the role changes.
        val push = PushCenter.instance
        loginParent()
        waitUntil("the parent's badge") { push.badge.value == 3 }
        assertEquals("parentp1", push.alias)
        assertEquals(setOf("user"), push.tags)

        loginTeacher()
        waitUntil("the teacher's badge") { push.badge.value == 2 }
        assertEquals("teachertc1", push.alias)
        assertEquals(setOf("teacher"), push.tags)

        // The first logout drops the teacher and falls back to the parent still held, so the
        // alias, tags and badge follow the parent again.
        client.logout()
        waitUntil("the parent's badge again") { push.badge.value == 3 }
        assertEquals("parentp1", push.alias)
        assertEquals(setOf("user"), push.tags)

        client.logout()
        // After the second logout no one is signed in, so the badge is 0 and there is no alias.
        waitUntil("no badge") { push.badge.value == 0 }
        assertNull(push.alias)
    }

    /** J06: starting signed in when the server has a newer version shows its notes on the home, not the splash; upgrading opens the store link, × closes it. */
    @Test
    fun j06_theHomeAfterTheStartPromptsForANewVersion() {
        @Suppress("UNCHECKED_CAST")
        (server.state.app as MutableMap<String, Any?>)["versionCode"] = 10100
        // A new process checks once, on the first screen after the splash.
        ClientManager::class.java.getDeclaredField("upgradeShowing").apply { isAccessible = true }.set(client, false)
        loginParent()
        launch(SplashActivity::class.java)
        val home = launchBy { } // the splash opens the home after its pause

        waitUntil("the upgrade prompt") { "首个版本" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("发现新版本", "立即更新")))
        val prompt = find(home.window.decorView) { it.id == R.id.upgrade_action }!!.parent as View
        // The width is 300dp in pixels at the screen's density; at density 2 that is 600.
        assertEquals((300 * app.resources.displayMetrics.density).toInt(), prompt.width) // view_upgrade_app_alert's width
        tap(home, R.id.upgrade_action)
        val store = shadowOf(app).nextStartedActivity
        // Upgrading starts an ACTION_VIEW intent for the download address the server gives.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://app.example/download", store.dataString)
        tap(home, R.id.close_action)
        // Closing removes the notes from the screen.
        assertTrue("首个版本" !in texts(home))
    }
}
