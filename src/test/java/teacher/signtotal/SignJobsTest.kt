package teacher.signtotal

import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.teacher.sign.record.TeacherSignRecordActivity
import com.ixbetor.ixbetor.ui.teacher.sign.total.TeacherSignTotalActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import standin.backend.ZONE
import testsupport.AppTest
import java.time.LocalDate

@Config(qualifiers = "w360dp-h1600dp")
class SignJobsTest : AppTest() {

    private val today = LocalDate.now(ZONE)
    private val month = "%d.%02d".format(today.year, today.monthValue)

    /** The teacher punches in the first lessons of a course this month, and signs its students in. */
    private fun punch(course: String, lessons: Int) = synchronized(server.state) {
        val state = server.state
        generateSequence(today.withDayOfMonth(1)) { it.plusDays(1) }.takeWhile { it.month == today.month }
            .flatMap { state.lessonsOn(it, listOf(state.course(course))) }.take(lessons)
            .forEach { l -> state.stateOf(l).signDate = state.begin(l); state.studentsOf(l.course).forEach { state.setSign(l, it, 2) } }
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
        assertEquals(listOf("${today.year}", month, "课后托管(1班)-王芳", "2", "机器人编程(2班)-王芳", "1"),
            texts(totals).dropWhile { it != "${today.year}" })

        val records = launchBy { tapHolder(totals, "课后托管(1班)-王芳") }
        assertTrue(records is TeacherSignRecordActivity)
        waitUntil("the course's records") { texts(records).count { it.startsWith("课后托管(1班)-") } == 2 }
    }

    /** J55: the records of a course's month come ten a page, the next page on pulling up. */
    @Test
    fun aCoursesMonthPagesItsRecords() {
        punch("c1", 12)
        val totals = openTotals()
        waitUntil("this month's totals") { "课后托管(1班)-王芳" in texts(totals) }
        val records = launchBy { tapHolder(totals, "课后托管(1班)-王芳") }
        val list = find(records.window.decorView) { it is RecyclerView } as RecyclerView
        waitUntil("the first page") { list.adapter?.itemCount == 10 }

        val rl = find(records.window.decorView) { it.id == R.id.refresh_layout } as SmartRefreshLayout
        fun f(n: String) = SmartRefreshLayout::class.java.getDeclaredField(n).apply { isAccessible = true }.get(rl)
        println("DBG state=${rl.state} enable=${f("mEnableLoadMore")} nomore=${f("mFooterNoMoreData")} footer=${f("mRefreshFooter")} listener=${f("mLoadMoreListener")} auto=${rl.autoLoadMore()}")
        runCatching { waitUntil("x", 2000) { false } }
        println("DBG state=${rl.state} count=${list.adapter?.itemCount}")
        waitUntil("the second page") { list.adapter?.itemCount == 12 }
    }

    /** Another year from the picker reloads the totals: a year without punched lessons shows the empty page. */
    @Test
    fun aYearWithoutLessonsShowsTheEmptyPage() {
        punch("c1", 1)
        val totals = openTotals()
        waitUntil("this month's totals") { "课后托管(1班)-王芳" in texts(totals) }

        tap(totals, R.id.year_picker)
        (find(totals.window.decorView) { it is NumberPicker } as NumberPicker).value = 0
        tap(totals, "确定")
        waitUntil("the empty page of 2022") { texts(totals).containsAll(listOf("2022", "暂无相关数据~")) }
    }
}
