/*
 * Robolectric tests of the parent's message screens. Each test logs in a parent and edits
 * server.state under its lock, either by signing the child in or by adding Msg rows. openSummary
 * then launches UserActivity and waits for the category summary. A list is reached by tapping its
 * category row through launchBy, and the tests check what the screens show and which messages the
 * server has marked read.
 */
package ui.user.message

import androidx.recyclerview.widget.RecyclerView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.user.message.list.MessageListActivity
import com.ixbetor.ixbetor.ui.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Msg
import testsupport.AppTest
import java.time.LocalDate

/**
 * A tall screen, so the rows looked up by their text are all laid out: a RecyclerView makes views
 * only for rows on screen.
 */
@Config(qualifiers = "w360dp-h1600dp")
class MessageJobsTest : AppTest() {

    /**
     * The order the summary must show the categories in; the first test's rows follow it, so
     * rows[1] is the system row and rows[3] the student row.
     */
    private val categories = listOf("平台消息", "系统消息", "学校消息", "学生消息")

    /** The teacher signs the parent's child into a lesson of c1: a student message to the parent. */
    private fun signChildIn() = synchronized(server.state) {
        val state = server.state
        // The latest weekday up to today: dayOfWeek.value runs from 1 for Monday to 7 for Sunday,
        // so on a Sunday the sequence steps back two days to Friday, and on a weekday it stops at
        // today.
        val day = generateSequence(LocalDate.now()) { it.minusDays(1) }.first { it.dayOfWeek.value <= 5 }
        // first() throws if c1 has no lesson on that day, which fails the test during setup.
        state.setSign(state.lessonsOn(day, listOf(state.course("c1"))).first(), state.students.getValue("st1"), 2)
    }

    private fun openSummary(): UserActivity {
        val home = launch(UserActivity::class.java)
        tap(home, "消息")
        waitUntil("the message summary") { "学生消息" in texts(home) }
        return home
    }

    /** J35: the summary lists the four categories in order with their latest title and unread count, and a row opens its list. */
    @Test
    fun aParentSeesTheSummaryAndOpensACategory() {
        loginParent()
        signChildIn()
        synchronized(server.state) {
            // A hundred unread system messages (type 0), enough to take the system row's count
            // past 99.
            repeat(100) { server.state.messages += Msg("parent", type = 0, title = "维护$it", createTime = it.toLong()) }
        }
        val home = openSummary()
        assertEquals(categories, texts(home).filter { it in categories })
        // For each category, this collects the texts of the message_item row that shows its title;
        // the !! fails the test if a category has no row.
        val rows = home.window.decorView.let { root -> categories.map { title -> textsOf(find(root) { it.id == R.id.message_item && title in textsOf(it) }!!) } }
        assertTrue(rows[2].toString(), rows[2].containsAll(listOf("国庆放假通知", "1")))
        assertTrue(rows[3].toString(), rows[3].containsAll(listOf("李小明 课后托管 签到成功", "1")))
        // Over 99, the count is shown capped as 99+.
        assertEquals("99+", rows[1].last()) // 101 unread system messages

        val list = launchBy { tapHolder(home, "学校消息") }
        assertTrue(list is MessageListActivity)
        waitUntil("the school messages") { texts(list).containsAll(listOf("学校消息", "国庆放假通知", "10月1日至7日放假")) }
    }

    /** J36: reading a category marks its messages read, and the summary shows it on return. */
    @Test
    fun aParentReadsACategoryAndTheSummaryCountsItRead() {
        loginParent()
        val home = openSummary()
        val list = launchBy { tapHolder(home, "平台消息") }
        waitUntil("the platform messages") { "平台服务升级公告" in texts(list) }
        // Opening the list is what marks the message read: its readBy holds exactly this parent's
        // role:id key, once.
        assertEquals(setOf("parent:p1"), server.state.messages.first { it.title == "平台服务升级公告" && it.role == "parent" }.readBy)

        close(list)
        // The badge only has to stop being VISIBLE, so GONE and INVISIBLE both pass; the summary
        // must refresh its counts after the list closes.
        waitUntil("the summary without the platform badge") {
            val row = find(home.window.decorView) { it.id == R.id.message_item && "平台消息" in textsOf(it) }!!
            find(row) { it.id == R.id.unread_badge }!!.visibility != android.view.View.VISIBLE
        }
    }

    /** Student messages show the child's sign status; a notification opens as a page only for content types 0 and 1. */
    @Test
    fun studentMessagesShowTheSignStatusAndOnlyWebNotificationsOpen() {
        loginParent()
        signChildIn()
        val home = openSummary()
        val students = launchBy { tapHolder(home, "学生消息") }
        waitUntil("the student messages") { texts(students).containsAll(listOf("李小明", "签到成功", "课后托管(1")) }

        synchronized(server.state) {
            // A school message (type 2) whose content is a link, with content type 1, so tapping
            // it must open a page.
            server.state.messages += Msg("parent", type = 2, title = "校历", content = "https://school.example/calendar", contentType = 1, createTime = 2)
        }
        val school = launchBy { tapHolder(home, "学校消息") }
        waitUntil("the school messages") { "校历" in texts(school) }
        afterTheStartGuard()
        tapHolder(school, "国庆放假通知") // content type 2: nothing to open
        // Reading nextStartedActivity also takes the intent off Robolectric's queue, so the next
        // check sees only what the second tap starts.
        assertNull(shadowOf(app).nextStartedActivity)
        afterTheStartGuard()
        tapHolder(school, "校历")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://school.example/calendar", web.getStringExtra("url"))
    }

    /** A category comes ten messages a page; pulling up brings the next page, which the server then counts read. */
    @Test
    fun aCategoryPagesItsMessagesAndReadsOnlyThePagesItBrings() {
        loginParent()
        synchronized(server.state) {
            // Eleven more system messages beside the one already held, twelve in all: a first page
            // of 10 and a second page of 2.
            repeat(11) { server.state.messages += Msg("parent", type = 0, title = "维护$it", createTime = it.toLong()) }
        }
        val home = openSummary()
        val list = launchBy { tapHolder(home, "系统消息") }
        val rows = find(list.window.decorView) { it is RecyclerView } as RecyclerView
        waitUntil("the first page") { rows.adapter?.itemCount == 10 }
        val system = server.state.messages.filter { it.role == "parent" && it.type == 0 }
        // Only the page brought is marked read: 12 system messages less the 10 shown leaves 2
        // unread.
        assertEquals(2, system.count { it.readBy.isEmpty() })

        pull(find(list.window.decorView) { it.id == R.id.refresh_layout }!!, 1)
        waitUntil("the second page") { rows.adapter?.itemCount == 12 }
        assertTrue(system.all { it.readBy.isNotEmpty() })
    }

    /** A category without messages shows the empty page. */
    @Test
    fun anEmptyCategoryShowsTheEmptyPage() {
        loginParent()
        val home = openSummary()
        val list = launchBy { tapHolder(home, "学生消息") }
        // No child is signed in here, so the student category has no messages.
        waitUntil("the empty page") { "暂无相关数据~" in texts(list) }
    }
}
