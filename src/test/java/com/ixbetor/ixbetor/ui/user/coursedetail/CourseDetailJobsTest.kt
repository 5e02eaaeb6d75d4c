/*
 * Tests the course detail screen reached from the course choice of pack pk1. The screen shows the
 * schedule, the price and an HTML brief in a WebView, and enrolling opens a material popup whose
 * confirm closes the detail and marks the course chosen. openChoice then detailOf is the path most
 * tests take. A detail opened by id through the user router is shown read-only, and a course
 * filled by other orders refuses enrolment.
 */
package com.ixbetor.ixbetor.ui.user.coursedetail

import android.app.Activity
import android.webkit.WebView
import app.binding.EnrollFormBinding
import app.client.Navigator
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.user.apply.ApplyActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Line
import standin.backend.Order
import testsupport.AppTest
import ui.base.BaseFragment

/** J20: a course's detail, its schedule and brief, taken with its materials or only shown. */
@Config(qualifiers = "w360dp-h1600dp")
class CourseDetailJobsTest : AppTest() {

    /**
     * Casts the current fragment's binding to the detail screen's form binding. The cast fails on
     * any other screen.
     */
    private fun Activity.enroll() = ((this as AppActivity).currentFragment as BaseFragment<*>).binding as EnrollFormBinding

    /** The course choice of the seed pack, reached as the app reaches it. */
    private fun openChoice(): Activity {
        val apply = launch(ApplyActivity::class.java)
        waitUntil("the packs") { "秋季课后服务" in texts(apply) }
        tapHolder(apply, "秋季课后服务")
        return launchNext().also { choose -> waitUntil("the courses") { "校园足球" in texts(choose) } }
    }

    /**
     * Taps the course row on the choice screen and waits for the schedule heading, so the detail's
     * data has loaded before any assertion.
     */
    private fun detailOf(choose: Activity, course: String): Activity {
        tapHolder(choose, course)
        return launchNext().also { detail -> waitUntil("the detail") { "课程安排" in texts(detail) } }
    }

    /** J20: the detail shows the schedule and the HTML brief; taking it with its material marks it chosen. */
    @Test
    fun theParentViewsACourseAndTakesItWithItsMaterial() {
        loginParent()
        val choose = openChoice()
        val detail = detailOf(choose, "校园足球")
        val shown = texts(detail)
        assertTrue(listOf("周二足球", "星期二 (16:50 - 17:50)", "周五足球", "星期五 (16:50 - 17:50)", "30.00").all { it in shown })
        // Finds the first WebView under the decor view. Its shadow records the last data loaded,
        // so the HTML brief can be checked without rendering.
        val brief = find(detail.window.decorView) { it is WebView } as WebView
        waitUntil("the brief") { brief.isShown }
        assertTrue("基本功、小场比赛" in shadowOf(brief).lastLoadData.data)

        detail.enroll().enrollButton.performClick()
        idle()
        assertTrue(listOf("球衣", "80.00").all { it in texts(detail) })
        tap(detail, R.id.check_view)
        tap(detail, "确定")
        waitUntil("the detail to close") { detail.isFinishing }
        waitUntil("the course chosen") { "已选择" in texts(choose) }
        // The text after the course name is its status, which must read 已选择, and the chosen
        // material also appears in the list.
        assertTrue(texts(choose).let { it[it.indexOf("校园足球") + 1] == "已选择" && "球衣" in it })
    }

    /** Opened from an order the detail only shows: no enrol button. */
    @Test
    fun fromAnOrderTheDetailIsReadOnly() {
        loginParent()
        launch(UserActivity::class.java)
        // Starts the detail by course id without going through the choice screen. The read-only
        // check rests on the enroll button not being shown.
        Navigator.getNavigator().getUserRouter.openCourseDetailById("c1")
        val detail = launchNext()
        waitUntil("the detail") { "周一托管" in texts(detail) }
        assertFalse(detail.enroll().enrollButton.isShown)
    }

    /** A course whose seats are all taken says so and can't be taken. */
    @Test
    fun aFullCourseCannotBeTaken() {
        loginParent()
        // Adds fifteen paid orders (status 1) for course c4 from another parent and child, which
        // fills its seats so the detail reports it as full.
        repeat(15) { server.state.orders += Order("full$it", "F$it", "p2", "st3", "pk1", listOf(Line("c4")), 640.0, 0, status = 1) }
        val choose = openChoice()
        val detail = detailOf(choose, "创意美术")
        assertTrue("报名人数已满" in texts(detail))
        detail.enroll().enrollButton.performClick()
        idle()
        // Neither the material popup nor the closing of the detail may happen.
        assertFalse("画材包" in texts(detail) || detail.isFinishing)
    }
}
