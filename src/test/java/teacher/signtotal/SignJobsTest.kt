/*
 * Checks a teacher's yearly sign totals and the per-course record pages against the backend's
 * shared state. punch() writes signed lessons straight into that state under its lock before any
 * screen opens, so every screen loads them on its first request. openTotals() signs the teacher in
 * before it launches the totals. The tests then read the shown texts, tap rows and pull the list.
 */
package teacher.signtotal

import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.teacher.sign.record.TeacherSignRecordActivity
import com.ixbetor.ixbetor.ui.teacher.sign.total.TeacherSignTotalActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppTest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

/**
 * A tall screen keeps every row shown, because the text helpers read only shown views.
 */
@Config(qualifiers = "w360dp-h1600dp")
class SignJobsTest : AppTest() {

    private val today = LocalDate.now() // the device's date: the totals open on its clock's year
    /**
     * This is the label the totals print for a month: the third month of a year prints as that
     * year followed by .03.
     */
    private val month = "%d.%02d".format(today.year, today.monthValue)

    /** The teacher punches in the first lessons of a course this month, and signs its students in. */
    private fun punch(course: String, lessons: Int) = synchronized(server.state) {
        val state = server.state
        generateSequence(today.withDayOfMonth(1)) { it.plusDays(1) }.takeWhile { it.month == today.month }
            .flatMap { state.lessonsOn(it, listOf(state.course(course))) }.take(lessons).toList()
            .onEach { l -> state.stateOf(l).signDate = state.begin(l); state.studentsOf(l.course).forEach { state.setSign(l, it, 2) } }
    }

    private fun openTotals(): TeacherSignTotalActivity {
        loginTeacher()
        return launch(TeacherSignTotalActivity::class.java)
    }

    /** J54: the year's totals show each month with its courses and their punched lessons; a course opens its month's records. */
    @Test
    fun aTeacherSeesTheYearsTotalsAndOpensACoursesMonth() {
        punch("c1", 2)
        punch("c2", 1)
        val totals = openTotals()
        waitUntil("this month's totals") { "机器人编程(2班)-王芳" in texts(totals) }
        // From the year label on, the texts must be exactly the year, the month, and each course
        // followed by its punched count.
        assertEquals(listOf("${today.year}", month, "课后托管(1班)-王芳", "2", "机器人编程(2班)-王芳", "1"),
            texts(totals).dropWhile { it != "${today.year}" })

        val records = launchBy { tapHolder(totals, "课后托管(1班)-王芳") }
        assertTrue(records is TeacherSignRecordActivity)
        waitUntil("the course's records") { texts(records).count { it.startsWith("课后托管(1班)-") } == 2 }
    }

    /** J55: a course's month lists its punched lessons ten a page; pulling up brings the rest, and the list comes to rest. */
    @Test
    fun aCoursesMonthPagesItsRecords() {
        val latest = punch("c1", 12).last()
        val totals = openTotals()
        waitUntil("this month's totals") { "课后托管(1班)-王芳" in texts(totals) }
        val records = launchBy { tapHolder(totals, "课后托管(1班)-王芳") }
        val list = find(records.window.decorView) { it is RecyclerView } as RecyclerView
        waitUntil("the first page") { list.adapter?.itemCount == 10 }
        // The first row must be the latest punched lesson, with its begin time in this format, so
        // the page lists newest first.
        assertEquals(listOf("课后托管(1班)-${latest.arr.name}", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(server.state.begin(latest)))),
            texts(records).dropWhile { !it.startsWith("课后托管") }.take(2))

        val layout = find(records.window.decorView) { it.id == R.id.refresh_layout } as SmartRefreshLayout
        pull(layout, 1)
        // Twelve punched lessons make ten on the first page and two after the pull; the state
        // check waits for the footer's load to finish.
        waitUntil("the second page, and the list at rest") { list.adapter?.itemCount == 12 && layout.state == RefreshState.None }
    }

    /** Another year from the picker reloads the totals: a year without punched lessons shows the empty page. */
    @Test
    fun aYearWithoutLessonsShowsTheEmptyPage() {
        punch("c1", 1)
        val totals = openTotals()
        waitUntil("this month's totals") { "课后托管(1班)-王芳" in texts(totals) }

        // Opens the year picker, sets its first entry and confirms. That year has no punched
        // lessons, so the reload shows the empty page.
        tap(totals, R.id.year_picker)
        (find(totals.window.decorView) { it is NumberPicker } as NumberPicker).value = 0
        tap(totals, "确定")
        waitUntil("the empty page of 2022") { texts(totals).containsAll(listOf("2022", "暂无相关数据~")) }
    }
}
