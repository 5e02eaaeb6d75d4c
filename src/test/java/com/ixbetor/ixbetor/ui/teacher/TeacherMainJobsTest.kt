/*
 * Starts the app as a signed-in teacher from the splash and walks the teacher home. The steps are
 * the splash's delayed routing to TeacherActivity, the banner load, the three tabs of the
 * ViewPager2, and the double back that leaves. Time is moved forward by hand on Robolectric's main
 * looper. The splash and each page's first load are posted with delays, and they run only once the
 * looper's clock passes them.
 */
package com.ixbetor.ixbetor.ui.teacher

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.SplashActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.time.Duration

@Config(qualifiers = "w360dp-h1600dp")
class TeacherMainJobsTest : AppTest() {

    /** J03: a signed-in teacher's start opens the teacher home; its tabs show the home, the messages and Mine. */
    @Test
    fun j03_theTeacherHomeSwitchesBetweenItsTabs() {
        loginTeacher()
        launch(SplashActivity::class.java)
        // The splash waits 1.5 s before it opens the signed-in role's home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val home = launchNext()
        assertTrue(home is TeacherActivity)
        // A page's first load waits 300 ms after it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val pager = find(home.window.decorView) { it.id == R.id.pager } as ViewPager2
        val banner = find(home.window.decorView) { it is BannerViewPager<*> } as BannerViewPager<*>
        waitUntil("the home's banner") { (banner.getChildAt(0) as ViewPager2).adapter?.itemCount == 1 }
        // The pager starts on the first page, index 0.
        assertEquals(0, pager.currentItem)

        // Tabs map to pages in order: 首页 to 0, 消息 to 1, 我的 to 2. Each tap changes the page, and
        // the page's first load runs after its 300 ms delay.
        tap(home, "消息")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, pager.currentItem)
        waitUntil("the teacher's messages") { "教研会议通知" in texts(home) }

        tap(home, "我的")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(2, pager.currentItem)
        waitUntil("the teacher's profile") { "王芳" in texts(home) }

        tap(home, "首页")
        // The home page has loaded already and only the index is checked, so no delay is run.
        assertEquals(0, pager.currentItem)

        // Back on this root screen asks first; a second back within 1.5 s leaves the app.
        home.onBackPressed()
        // The first back shows the toast and leaves the screen open. The second comes with the
        // looper's clock unmoved, so it is well inside the 1.5 s window.
        assertEquals("您是否要离开APP？再按一次返回吧~", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
