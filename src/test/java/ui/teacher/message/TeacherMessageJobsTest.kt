/*
 * Checks the teacher's message summary and the category lists it opens, against the backend's
 * seeded messages. openSummary signs the teacher in, opens the home and switches to its message
 * tab; badgeShown finds a category's badge through the row texts around it. The tests compare
 * shown texts, badges and the backend's read marks. One test adds a message under the state's lock
 * before a list loads it.
 */
package ui.teacher.message

import android.app.Activity
import android.view.View
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import com.ixbetor.ixbetor.ui.teacher.message.list.TeacherMessageListActivity
import com.ixbetor.ixbetor.ui.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Msg
import testsupport.AppTest

@Config(qualifiers = "w360dp-h1600dp")
class TeacherMessageJobsTest : AppTest() {

    /**
     * The order in which the summary must list the categories.
     */
    private val categories = listOf("平台消息", "系统消息", "学校消息", "教师消息")

    private fun openSummary(): TeacherActivity {
        loginTeacher()
        val home = launch(TeacherActivity::class.java)
        tap(home, "消息")
        waitUntil("the message summary") { "教师消息" in texts(home) }
        return home
    }

    private fun badgeShown(home: Activity, category: String): Boolean {
        // Picks the badge whose parent's shown texts include the category, that is, the badge in
        // that category's row; !! fails when no row has one.
        val badge = find(home.window.decorView) { it.id == R.id.unread_badge && category in textsOf(it.parent as View) }
        return badge!!.visibility == View.VISIBLE
    }

    /** J37: the teacher's summary lists its four categories in order, with the unread ones marked, and a row opens its list. */
    @Test
    fun aTeacherSeesTheSummaryAndOpensACategory() {
        val home = openSummary()
        assertEquals(categories, texts(home).filter { it in categories })
        // In the seed, the platform and school messages are unread and the system and teacher ones
        // are not.
        assertEquals(listOf(true, false, true, false), categories.map { badgeShown(home, it) })
        assertTrue("教研会议通知" in texts(home))

        val list = launchBy { tapHolder(home, "学校消息") }
        assertTrue(list is TeacherMessageListActivity)
        waitUntil("the school messages") { texts(list).containsAll(listOf("学校消息", "教研会议通知", "周三下午教研")) }
    }

    /** J38: reading a category marks it read on the server, and the summary drops its badge once the list is left. */
    @Test
    fun aTeacherReadsACategoryAndTheSummaryCountsItRead() {
        val home = openSummary()
        val list = launchBy { tapHolder(home, "学校消息") }
        waitUntil("the school messages") { "教研会议通知" in texts(list) }
        // Loading the list alone must mark the message as read by this teacher on the backend.
        assertEquals(setOf("teacher:tc1"), server.state.messages.first { it.title == "教研会议通知" }.readBy)

        close(list)
        // Closing the list resumes the summary, which must load again to drop the badge.
        waitUntil("the summary without the school badge") { !badgeShown(home, "学校消息") }
        assertTrue(badgeShown(home, "平台消息"))
    }

    /** A category without messages shows the empty page; a message of content type 0 opens as a page. */
    @Test
    fun anEmptyCategoryShowsTheEmptyPageAndAPageMessageOpens() {
        val home = openSummary()
        val empty = launchBy { tapHolder(home, "教师消息") }
        waitUntil("the empty page") { "暂无相关数据~" in texts(empty) }

        synchronized(server.state) {
            // Type 1 lists under the platform category, as the next tap shows. Content type 0
            // sends the content itself as the web page's url extra, which is checked below.
            server.state.messages += Msg("teacher", type = 1, title = "使用指南", content = "<p>指南</p>", contentType = 0, createTime = 2)
        }
        val platform = launchBy { tapHolder(home, "平台消息") }
        waitUntil("the platform messages") { "使用指南" in texts(platform) }
        afterTheStartGuard()
        tapHolder(platform, "使用指南")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("<p>指南</p>", web.getStringExtra("url"))
    }
}
