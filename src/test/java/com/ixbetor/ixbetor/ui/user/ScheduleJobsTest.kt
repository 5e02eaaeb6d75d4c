/*
 * Covers the parent's side of the schedule. That is the child's course calendar WelneLioActivity
 * with its month bar and error page, the week plan table, and the lesson detail PlanDetailActivity
 * with asking for and cancelling leave. The SydeRia leave records are covered as well. Expected
 * rows come from the server state for the seed child st1, and otherWeekday picks a day whose rows
 * differ from today's. Some tests change the server mid-test to see how open screens react. They
 * remove the child from its parent, or they ask leave through the ParentApi taken from Koin. Leave
 * state is read both from the screens' texts and from server.state.leaves.
 */
package com.ixbetor.ixbetor.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import api.ParentApi
import app.ui.adapter.MultiTypeAdapter
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.user.plandetail.PlanDetailActivity
import com.ixbetor.ixbetor.ui.user.syderia.SydeRiaActivity
import com.ixbetor.ixbetor.ui.user.weekplan.WeekPlanActivity
import com.ixbetor.ixbetor.ui.user.welnelio.WelneLioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import plan.PlanStatus
import standin.backend.ZONE
import syderia.SydeRiaFragment
import testsupport.AppTest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** WP09: the parent's course calendar, week plan, lesson detail with leave, and leave records. */
@Config(qualifiers = "w360dp-h1600dp")
class ScheduleJobsTest : AppTest() {

    /**
     * Read once per test instance in ZONE, so a test keeps the same date even if it runs across
     * midnight.
     */
    private val today = LocalDate.now(ZONE)

    /** The rows a day's lessons show for the seed child: "course(class)班 - arrangement". */
    private fun lessonRows(date: LocalDate) = server.state.lessonsOn(date, server.state.enrolled("st1"))
        .map { "${it.course.name}(${it.course.clazzNo})班 - ${it.arr.name}" }

    private fun dateTitle(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd EEEE", Locale.CHINA))

    /** The shown month's first weekday other than today's: its lessons differ from today's. */
    private fun otherWeekday(adapter: MultiTypeAdapter) = adapter.data.indexOfFirst {
        // DayOfWeek orders Monday first, so d < SATURDAY keeps Monday to Friday; only enabled
        // cells, those of the shown month, qualify.
        it is PlanStatus && it.enabled &&
            LocalDate.of(it.year, it.month, it.day).dayOfWeek.let { d -> d != today.dayOfWeek && d < DayOfWeek.SATURDAY }
    }

    private fun openCalendar(): Activity {
        loginParent()
        val home = launch(UserActivity::class.java)
        // The card's text starts with the child's name, which is read from the server state rather
        // than written into the test.
        val name = server.state.students.getValue("st1").name
        waitUntil("the child card") { texts(home).any { it.startsWith(name) } }
        afterTheStartGuard()
        // The child card opens the calendar, which must be the next started screen.
        tapHolder(home, texts(home).first { it.startsWith(name) })
        return launchNext().also { assertTrue(it is WelneLioActivity) }
    }

    /** J26: the calendar opens on today; picking another weekday shows its lessons; a lesson opens its detail. */
    @Test
    fun aChildsCalendarShowsTheLessonsOfThePickedDay() {
        val calendar = openCalendar()
        waitUntil("today's lessons") { texts(calendar).containsAll(listOf(dateTitle(today)) + lessonRows(today)) }

        val adapter = rows(calendar).adapter as MultiTypeAdapter
        val position = otherWeekday(adapter)
        val day = (adapter.data[position] as PlanStatus).let { LocalDate.of(it.year, it.month, it.day) }
        tapRow(calendar, position)
        // The second condition proves today's rows were replaced by the picked day's rows, not
        // just joined by them.
        waitUntil("the picked day's lessons") {
            texts(calendar).containsAll(listOf(dateTitle(day)) + lessonRows(day)) && lessonRows(today).none { it in texts(calendar) }
        }
        // The tapped cell's own object is now marked selected.
        assertTrue((adapter.data[position] as PlanStatus).selected)

        afterTheStartGuard()
        // The first lesson row opens the detail, which gets the child's id as its studentId extra.
        tapRow(calendar, adapter.data.indexOfFirst { it is app.teacher.today.PlanArrangementItem })
        val detail = launchNext()
        assertTrue(detail is PlanDetailActivity)
        assertEquals("st1", detail.intent.getStringExtra("studentId"))
        // The detail shows the picked day's title and the first lesson's row text.
        waitUntil("the lesson's detail") { texts(detail).containsAll(listOf(dateTitle(day), lessonRows(day)[0])) }
    }

    /** J26: the month bar moves the grid only; days outside the shown month can't be picked; 今天 comes back. */
    @Test
    fun theMonthBarMovesTheGridAndOnlyTheShownMonthsDaysArePicked() {
        val calendar = openCalendar()
        waitUntil("today's lessons") { dateTitle(today) in texts(calendar) }
        val month = DateTimeFormatter.ofPattern("yyyy年MM月")
        val next = today.plusMonths(1)

        tap(calendar, R.id.month_forward_view)
        waitUntil("the next month") { next.format(month) in texts(calendar) }
        val adapter = rows(calendar).adapter as MultiTypeAdapter
        val cells = adapter.data.filterIsInstance<PlanStatus>()
        // The grid holds 42 cells, six weeks of seven days.
        assertEquals(42, cells.size)
        // Enabled cells are exactly the shown month's days: the first enabled cell is day 1, and
        // the count equals lengthOfMonth, for example 30 for a 30-day month.
        assertEquals(next.withDayOfMonth(1), cells.first { it.enabled }.let { LocalDate.of(it.year, it.month, it.day) })
        assertEquals(next.lengthOfMonth(), cells.count { it.enabled })
        // A day of another month is shown but doesn't answer a tap.
        tapRow(calendar, adapter.data.indexOfLast { it is PlanStatus && !it.enabled })
        assertTrue(dateTitle(today) in texts(calendar))

        // Two steps back from next month land on the month before this one.
        tap(calendar, R.id.month_back_view)
        tap(calendar, R.id.month_back_view)
        waitUntil("the month before") { today.minusMonths(1).format(month) in texts(calendar) }
        // 今天, tapped a month away, brings back this month and today's title.
        tap(calendar, R.id.month_today_view)
        waitUntil("this month") { today.format(month) in texts(calendar) && dateTitle(today) in texts(calendar) }
    }

    /** J26: a day whose lessons fail to load shows the error page; tapping it loads the day again. */
    @Test
    fun aFailedDayShowsTheErrorPageAndRetries() {
        val calendar = openCalendar()
        waitUntil("today's lessons") { dateTitle(today) in texts(calendar) }
        val parent = server.state.parents.getValue("p1")
        parent.students -= "st1" // the server no longer knows the child as this parent's
        val adapter = rows(calendar).adapter as MultiTypeAdapter
        val position = otherWeekday(adapter)
        val day = (adapter.data[position] as PlanStatus).let { LocalDate.of(it.year, it.month, it.day) }
        tapRow(calendar, position)
        // The error page's message includes its line break.
        waitUntil("the error page") { "网络似乎不给力\n再试试吧~" in texts(calendar) }

        // The child is given back before the retry, so the reload can succeed. Tapping the error
        // page itself starts the retry.
        parent.students += "st1"
        tapHolder(calendar, "网络似乎不给力\n再试试吧~")
        waitUntil("the day's lessons") { texts(calendar).containsAll(listOf(dateTitle(day)) + lessonRows(day)) }
    }

    /** J27: the home's 课表 entry opens the child's week plan: a row per time slot, a column per weekday. */
    @Test
    fun theWeekPlanShowsTheChildsTimetable() {
        loginParent()
        val home = launch(UserActivity::class.java)
        waitUntil("the home") { "课表" in texts(home) }
        afterTheStartGuard()
        // 课表 is a home entry reached through its holder, and it starts WeekPlanActivity.
        tapHolder(home, "课表")
        val plan = launchNext()
        assertTrue(plan is WeekPlanActivity)
        waitUntil("the week plan") { "周五托管" in texts(plan) }
        // The week plan's table is the fragment binder's footerLayout; its two children are the
        // two time slots.
        val table = ((plan as AppActivity).currentFragment as app.ui.weekplan.WeekPlanFragment).binder.footerLayout
        assertEquals(2, table.childCount)
        // For each of the five weekday cells of the first slot, the second text is the
        // arrangement's name.
        val firstSlot = table.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("周一托管", "周二托管", "周三托管", "周四托管", "周五托管"),
            (0 until 5).map { textsOf(firstSlot.getChildAt(it))[1] })
        // A filled cell lists five texts: course name, arrangement name, class number, time span
        // and place.
        assertEquals(listOf("课后托管", "周一托管", "1", "15:40-16:40", "科技楼201"), textsOf(firstSlot.getChildAt(0)))
        // The second slot has no lessons for this child, so it shows no text at all.
        assertTrue(textsOf(table.getChildAt(1)).isEmpty())
    }

    /**
     * Opens a lesson directly, with the same two extras the calendar passes: the lesson id and the
     * child's id.
     */
    private fun openLesson(id: String): Activity {
        loginParent()
        return launch(PlanDetailActivity::class.java,
            Intent(app, PlanDetailActivity::class.java).putExtra("id", id).putExtra("studentId", "st1"))
    }

    /**
     * The leave action is the first child of leave_bar, and isShown tells whether the lesson
     * offers leave.
     */
    private fun leaveButton(detail: Activity) = detail.findViewById<android.view.ViewGroup>(R.id.leave_bar).getChildAt(0)

    /** J28: a lesson of next month, opened from the calendar, asks for leave, then cancels it; the calendar follows. */
    @Test
    fun aComingLessonAsksForLeaveAndCancelsIt() {
        val calendar = openCalendar()
        waitUntil("the calendar") { dateTitle(today) in texts(calendar) }
        // A day of next month is sure to lie ahead, so its lesson hasn't begun and can take leave.
        tap(calendar, R.id.month_forward_view)
        val adapter = rows(calendar).adapter as MultiTypeAdapter
        // Takes next month's first enabled Monday-to-Friday cell; the seed child has lessons on
        // those days.
        val position = adapter.data.indexOfFirst {
            it is PlanStatus && it.enabled && LocalDate.of(it.year, it.month, it.day).dayOfWeek < DayOfWeek.SATURDAY
        }
        val day = (adapter.data[position] as PlanStatus).let { LocalDate.of(it.year, it.month, it.day) }
        tapRow(calendar, position)
        waitUntil("the day's lesson") { lessonRows(day)[0] in texts(calendar) }
        afterTheStartGuard()
        tapRow(calendar, adapter.data.indexOfFirst { it is app.teacher.today.PlanArrangementItem })
        val detail = launchNext()
        // The detail has loaded once it reads 未开始 and shows the leave action.
        waitUntil("the lesson") { "未开始" in texts(detail) && leaveButton(detail).isShown }

        leaveButton(detail).performClick()
        idle()
        tap(detail, "确认")
        // The calendar behind the detail updates too, without being reopened.
        waitUntil("the leave, on both screens") { "已请假" in texts(detail) && "已请假" in texts(calendar) }
        val leave = server.state.leaves.single()
        // A new leave has status 0 and points at the detail's lesson and child.
        assertEquals(listOf(detail.intent.getStringExtra("id"), "st1", 0), listOf(leave.lessonId, leave.studentId, leave.status))

        // The same action now cancels the leave, with the same confirm step.
        leaveButton(detail).performClick()
        idle()
        tap(detail, "确认")
        waitUntil("the leave cancelled, on both screens") { "未开始" in texts(detail) && "未开始" in texts(calendar) }
        // The cancel keeps the record and sets its status to 1; leave is the same object read
        // above.
        assertEquals(1, leave.status)
    }

    /** J28: a past lesson offers no leave; a leave the server refuses shows its message and changes nothing. */
    @Test
    fun theLeaveButtonFollowsTheLessonAndTheServer() {
        // previous(MONDAY) is strictly before today, so this lesson is in the past even when today
        // is a Monday.
        val lastMonday = today.with(TemporalAdjusters.previous(DayOfWeek.MONDAY))
        val past = openLesson("a1_${lastMonday.format(DateTimeFormatter.BASIC_ISO_DATE)}")
        waitUntil("the past lesson") { dateTitle(lastMonday) in texts(past) }
        // A past lesson hides the leave action.
        assertTrue(!leaveButton(past).isShown)

        // next(MONDAY) is strictly after today, so this lesson is always ahead.
        val lesson = "a1_${today.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).format(DateTimeFormatter.BASIC_ISO_DATE)}"
        val detail = launch(PlanDetailActivity::class.java,
            Intent(app, PlanDetailActivity::class.java).putExtra("id", lesson).putExtra("studentId", "st1"))
        waitUntil("the coming lesson") { leaveButton(detail).isShown }
        // Meanwhile the leave is asked from another phone.
        runBlocking { GlobalContext.get().get<ParentApi>().askLeave("st1", lesson) }
        // The screen still offers leave, so the tap reaches the server, which refuses a second
        // leave for the lesson with the message 已请假.
        leaveButton(detail).performClick()
        idle()
        tap(detail, "确认")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "已请假" }
        // Only the leave asked directly stands; the refused request added no record.
        assertEquals(1, server.state.leaves.size)
    }

    /** J29: the home's 请假 entry lists the leaves; a record opens its lesson. */
    @Test
    fun leaveRecordsListTheLeavesAndOpenTheirLesson() {
        loginParent()
        // next(MONDAY) is strictly after today, so the lesson is always ahead and can take leave.
        val monday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        val lesson = "a1_${monday.format(DateTimeFormatter.BASIC_ISO_DATE)}"
        val home = launch(UserActivity::class.java)
        waitUntil("the home") { "请假" in texts(home) }
        afterTheStartGuard()
        tapHolder(home, "请假")
        val records = launchNext()
        assertTrue(records is SydeRiaActivity)
        // The empty list shows its no-data message before any leave exists.
        waitUntil("no records yet") { "暂无相关数据~" in texts(records) }

        // The leave is asked after the list has loaded, so only the refresh that follows can show
        // it.
        runBlocking { GlobalContext.get().get<ParentApi>().askLeave("st1", lesson) }
        // A pull to refresh shows it.
        ((records as AppActivity).currentFragment as SydeRiaFragment).binder.refreshLayout.autoRefresh()
        // The record shows the course and arrangement names and the leave state.
        waitUntil("the record") { "课后托管 - 周一托管" in texts(records) && "已请假" in texts(records) }
        afterTheStartGuard()
        // leave_record_content opens the record's lesson; its intent is read, not launched.
        tap(records, R.id.leave_record_content)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(PlanDetailActivity::class.java.name, detail.component!!.className)
        // The record passes both the lesson id and the child's id, so the detail opens on that
        // lesson for that child.
        assertEquals(listOf(lesson, "st1"), listOf(detail.getStringExtra("id"), detail.getStringExtra("studentId")))
    }
}
