/*
 * Drives the enrolment flow end to end under Robolectric against the test server. The packs screen
 * lists the packs open to the logged-in parent's child, a pack opens the course choice, and each
 * course is taken through its detail screen and that screen's material popup. openChoice and
 * select are the shared path the tests build on. select must get a choice screen that openChoice
 * returned, because it launches the detail from that screen and waits for the detail to finish.
 * Every test calls loginParent first so that the packs load for parent p1's child. Results are
 * read from the rendered texts and from the intents the app starts.
 */
package com.ixbetor.ixbetor.ui.user.apply

import android.app.Activity
import app.binding.EnrollFormBinding
import app.binding.NavListClickBinding
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.ui.user.choosecourse.ChooseCourseActivity
import com.ixbetor.ixbetor.ui.user.order.confirm.ConfirmOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import ui.base.BaseFragment

/** J18 (course packs open to a child) and J19 (choosing a pack's courses), screens 05. */
@Config(qualifiers = "w360dp-h1600dp")
class EnrolJobsTest : AppTest() {

    /**
     * Reaches the view binding of the fragment the activity is showing now. Callers cast it to the
     * concrete binding they expect, so the cast throws if the screen shows another fragment.
     */
    private fun Activity.binding() = ((this as AppActivity).currentFragment as BaseFragment<*>).binding

    /** Opens the packs screen as the app does and taps the seed pack; the choice screen comes next. */
    private fun openChoice(): Activity {
        val apply = launch(ApplyActivity::class.java)
        waitUntil("the packs") { "秋季课后服务" in texts(apply) }
        tapHolder(apply, "秋季课后服务")
        // launchNext turns the intent that the packs screen started into a live activity. Waiting
        // for a special course to appear keeps later taps from landing on an empty list.
        return launchNext().also { choose -> waitUntil("the courses") { "机器人编程" in texts(choose) } }
    }

    /** Selects a course through its detail screen and its material popup, taking every material. */
    private fun select(choose: Activity, course: String) {
        tapHolder(choose, course)
        val detail = launchNext()
        waitUntil("the detail of $course") { "课程安排" in texts(detail) }
        (detail.binding() as EnrollFormBinding).enrollButton.performClick()
        // idle runs the main looper so that the popup opened by the enroll click is showing before
        // its check box and confirm button are tapped.
        idle()
        // Ticking check_view takes the material. Confirming then closes the detail, and that
        // closing is what marks the course chosen on the choice screen.
        tap(detail, R.id.check_view)
        tap(detail, "确定")
        waitUntil("the detail to close") { detail.isFinishing }
    }

    /** J18: the home's 报名 entry lists the packs open to the parent's child; a pack opens its course choice, 切换 the home. */
    @Test
    fun theParentBrowsesThePacksOpenToTheChild() {
        loginParent()
        val home = launch(UserActivity::class.java)
        waitUntil("the home") { "报名" in texts(home) }
        // This tap starts ApplyActivity, and launchNext below picks up the started intent.
        tapHolder(home, "报名")

        val apply = launchNext()
        assertTrue(apply is ApplyActivity)
        waitUntil("the packs") { "秋季课后服务" in texts(apply) }
        // The child's name is only the start of a shown text, so the match is by prefix.
        assertTrue(texts(apply).any { it.startsWith("李小明") })
        tapHolder(apply, "秋季课后服务")

        // The choice screen is not launched here. nextStartedActivity pops the intent, so its
        // extras can be checked and the next call sees only a later start.
        val choose = shadowOf(app).nextStartedActivity
        assertEquals(ChooseCourseActivity::class.java.name, choose.component!!.className)
        assertEquals("pk1", choose.getStringExtra("packId"))
        assertEquals("st1", choose.getParcelableExtra<Student>("student")!!.id)
        assertTrue(choose.getBooleanExtra("reSign", false)) // the seed's paid order o1 holds this pack

        tapHolder(apply, "切换") // the child's switch goes back home
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** J19: a special course taken with its material, then the bought basic course, and the choice goes to the order. */
    @Test
    fun theParentPicksCoursesAndSubmitsTheChoice() {
        loginParent()
        val choose = openChoice()
        select(choose, "机器人编程")
        waitUntil("the choice marked") { "已选择" in texts(choose) }
        val shown = texts(choose)
        assertTrue("机器人套件" in shown)
        // In the list, the text right after a course name is that course's status label. This
        // check breaks if the row's text order changes.
        assertEquals("时间冲突", shown[shown.indexOf("校园足球") + 1]) // Tuesday's slot is taken

        // The same bottom container serves both steps: the first tap moves from the special to the
        // basic courses, and the second submits.
        val submit = (choose.binding() as NavListClickBinding).clickableContainer
        submit.performClick() // the first tap moves on to the basic course
        waitUntil("the basic course") { "课后托管" in texts(choose) }
        assertTrue("已购买" in texts(choose))
        assertFalse("机器人编程" in texts(choose))
        submit.performClick()

        val order = shadowOf(app).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, order.component!!.className)
        // Only c2 with material m3 is sent. The basic course, shown as bought, adds no entry.
        assertEquals("""[{"courseId":"c2","materialIds":["m3"]}]""", order.getStringExtra("courseJson"))
        assertEquals("pk1", order.getStringExtra("coursePackId"))
        assertEquals("st1", order.getParcelableExtra<Student>("student")!!.id)
    }

    /** Nothing chosen: the tab switches the list, and submitting asks for a course instead of moving on. */
    @Test
    fun withNothingChosenTheChoiceAsksForACourse() {
        loginParent()
        val choose = openChoice()
        tapHolder(choose, "基础课")
        waitUntil("the basic course") { "课后托管" in texts(choose) }
        assertFalse("机器人编程" in texts(choose))
        tapHolder(choose, "特训课")
        waitUntil("the special courses") { "机器人编程" in texts(choose) }

        // On the special tab with nothing chosen, 确定 only moves to the basic tab. The second tap
        // shows the toast instead.
        tapHolder(choose, "确定")
        waitUntil("the basic course") { "课后托管" in texts(choose) }
        tapHolder(choose, "确定")
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast())
        // Confirms that nothing was started after the refusal.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Deselecting a course in its detail lifts the conflict it put on another; a conflicting course can't be taken. */
    @Test
    fun conflictsFollowTheChosenCourses() {
        loginParent()
        val choose = openChoice()
        select(choose, "机器人编程")
        waitUntil("the conflict") { "时间冲突" in texts(choose) }

        // A course marked as conflicting still opens its detail. Enrolling there neither closes
        // the detail nor opens the material popup.
        tapHolder(choose, "校园足球")
        val blocked = launchNext()
        waitUntil("the conflicting detail") { "课程安排" in texts(blocked) }
        (blocked.binding() as EnrollFormBinding).enrollButton.performClick()
        idle()
        assertFalse(blocked.isFinishing)
        assertFalse("球衣" in texts(blocked)) // no material popup

        // Enrolling again on an already chosen course deselects it. The choice screen then drops
        // the chosen mark, the conflict it caused and its material.
        tapHolder(choose, "机器人编程")
        val chosen = launchNext()
        waitUntil("the chosen detail") { "课程安排" in texts(chosen) }
        (chosen.binding() as EnrollFormBinding).enrollButton.performClick()
        waitUntil("the choice undone") { "已选择" !in texts(choose) }
        assertFalse("时间冲突" in texts(choose))
        assertFalse("机器人套件" in texts(choose))
    }

    /** A failed load shows the error page; tapping it loads again. */
    @Test
    fun aFailedPackLoadShowsTheErrorPageAndRetries() {
        loginParent()
        // server.state is the server's in-memory data. The children are copied before clearing so
        // that the retry below can restore them, because emptying this list makes the pack load
        // fail.
        val parent = server.state.parents.getValue("p1")
        val children = parent.students.toList()
        parent.students.clear() // the server no longer knows the child as this parent's
        val apply = launch(ApplyActivity::class.java)
        waitUntil("the error page") { "网络似乎不给力\n再试试吧~" in texts(apply) }
        assertFalse("秋季课后服务" in texts(apply))

        // Restoring the children first lets the reload triggered by tapping the error page
        // succeed.
        parent.students += children
        tapHolder(apply, "网络似乎不给力\n再试试吧~")
        waitUntil("the packs") { "秋季课后服务" in texts(apply) }
    }
}
