/*
 * Covers the teacher's schedule screens: the home's banner, shortcuts and today's classes, the
 * course calendar TeacherWelneLioActivity, and the week plan table. Expected rows are computed
 * from the server's own state by classRows, which keeps only courses of teacher tc1, so the checks
 * hold on any weekday. Taps that start a screen are checked through the next started intent only,
 * with afterTheStartGuard called between them. A lesson's id is the arrangement id, an underscore,
 * then the date in basic ISO form.
 */
package com.ixbetor.ixbetor.ui.teacher

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.teacher.today.PlanArrangementItem
import app.teacher.today.TeacherWelneLioDate
import app.ui.adapter.MultiTypeAdapter
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.scan.ScanCodeActivity
import com.ixbetor.ixbetor.ui.teacher.coursedetail.TeacherCourseDetailActivity
import com.ixbetor.ixbetor.ui.teacher.pickup.record.TorlaBexRecordActivity
import com.ixbetor.ixbetor.ui.teacher.weekplan.TeacherWeekPlanActivity
import com.ixbetor.ixbetor.ui.teacher.welnelio.TeacherWelneLioActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Arr
import standin.backend.ZONE
import testsupport.AppTest
import weekplan.TeacherWeekPlanFragment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** WP14: the teacher's home, course calendar and week plan. */
@Config(qualifiers = "w360dp-h1600dp")
class TeacherScheduleJobsTest : AppTest() {

    /**
     * Read once per test instance in ZONE, so every step of a test uses the same date even if it
     * runs across midnight.
     */
    private val today = LocalDate.now(ZONE)

    /** The rows a day's classes show for the seed teacher: "course(class)班 - arrangement". */
    private fun classRows(date: LocalDate) =
        server.state.lessonsOn(date, server.state.courses.values.filter { it.teacherId == "tc1" })
            .map { "${it.course.name}(${it.course.clazzNo})班 - ${it.arr.name}" }

    /**
     * Matches the calendar's day title: year.month.day followed by the weekday's name, written in
     * Chinese because of Locale.CHINA.
     */
    private fun dateTitle(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd EEEE", Locale.CHINA))

    /**
     * For example, a9 on a given day becomes a9_ followed by that date as yyyyMMdd.
     */
    private fun lessonId(arrangement: String, date: LocalDate) = "${arrangement}_${date.format(DateTimeFormatter.BASIC_ISO_DATE)}"

    /** Checks, without starting it, the screen the last tap asked for. */
    private fun assertStarted(screen: Class<*>, id: String? = null) {
        // nextStartedActivity removes the intent it returns, so each call checks one start; null
        // means the tap started nothing.
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no screen started" }
        assertEquals(screen.name, intent.component!!.className)
        // The id extra is compared only when an expected id is given.
        id?.let { assertEquals(it, intent.getStringExtra("id")) }
    }

    private fun openHome(): Activity {
        loginTeacher()
        return launch(TeacherActivity::class.java)
    }

    /** J47: the home shows the banner, its two shortcuts, today's classes and the two entries, each opening its screen. */
    @Test
    fun theHomeShowsTheBannerShortcutsAndTodaysClasses() {
        val home = openHome()
        val banner = find(home.window.decorView) { it is BannerViewPager<*> } as BannerViewPager<*>
        waitUntil("the banner and today's classes") {
            (banner.getChildAt(0) as ViewPager2).adapter?.itemCount == 1 && "周课表" in texts(home)
        }
        // Only texts containing 班 - are class rows, so the home's other texts are left out; the
        // order must match the server's.
        assertEquals(classRows(today), texts(home).filter { "班 - " in it })
        // A class added today, whatever the weekday, shows after 刷新.
        (server.state.courses.getValue("c2").arrangements as MutableList<Arr>) +=
            Arr("a9", "今日编程", today.dayOfWeek.value - 1, "t2")
        (find(home.window.decorView) { it is TextView && it.text.toString() == "刷新" }!!.parent as View).performClick()
        // The added Arr takes the weekday as dayOfWeek.value - 1, that is 0 for Monday to 6 for
        // Sunday; on a Wednesday, value 3 gives 2. The click goes to 刷新's parent view, not the
        // text itself.
        waitUntil("the added class") { "机器人编程(2)班 - 今日编程" in texts(home) }
        assertEquals(classRows(today), texts(home).filter { "班 - " in it })

        tap(home, R.id.shortcut_left)
        assertStarted(ScanCodeActivity::class.java)
        afterTheStartGuard()
        tap(home, R.id.shortcut_right)
        assertStarted(TorlaBexRecordActivity::class.java)
        afterTheStartGuard()
        tap(home, R.id.course_calendar_view)
        assertStarted(TeacherWelneLioActivity::class.java)
        afterTheStartGuard()
        tap(home, R.id.week_plan_view)
        assertStarted(TeacherWeekPlanActivity::class.java)
        afterTheStartGuard()
        // Row positions count the adapter's header views, so headerLayoutCount is added to the
        // index within data. The last PlanArrangementItem is the a9 class added above.
        tapRow(home, (rows(home).adapter as MultiTypeAdapter).let { it.headerLayoutCount + it.data.indexOfLast { row -> row is PlanArrangementItem } })
        assertStarted(TeacherCourseDetailActivity::class.java, lessonId("a9", today))
    }

    /** J48: the calendar opens on today; picking a Tuesday shows its classes; a class opens its detail. */
    @Test
    fun theCalendarShowsTheClassesOfThePickedDay() {
        val home = openHome()
        waitUntil("the home") { "课程日历" in texts(home) }
        tap(home, R.id.course_calendar_view)
        val calendar = launchNext()
        assertTrue(calendar is TeacherWelneLioActivity)
        // containsAll ignores order and extra texts, so this waits until the title and every
        // expected row are shown.
        waitUntil("today's classes") { texts(calendar).containsAll(listOf(dateTitle(today)) + classRows(today)) }

        val adapter = rows(calendar).adapter as MultiTypeAdapter
        // Takes the first enabled Tuesday that is not selected. On a Tuesday this skips today's
        // selected cell, so the tap always changes the day.
        val position = adapter.data.indexOfFirst {
            it is TeacherWelneLioDate && it.isEnable && !it.selected &&
                LocalDate.of(it.year, it.month, it.day).dayOfWeek == DayOfWeek.TUESDAY
        }
        val day = (adapter.data[position] as TeacherWelneLioDate).let { LocalDate.of(it.year, it.month, it.day) }
        tapRow(calendar, position)
        waitUntil("the picked day's classes") { texts(calendar).containsAll(listOf(dateTitle(day)) + classRows(day)) }
        // The seed teacher has two classes on a Tuesday.
        assertEquals(2, classRows(day).size)

        // The month bar moves the grid and keeps the picked day's classes; 今天 brings today back.
        val month = DateTimeFormatter.ofPattern("yyyy年MM月")
        tap(calendar, R.id.month_forward_view)
        waitUntil("the next month") { today.plusMonths(1).format(month) in texts(calendar) }
        // Checked right after the month changes, without waiting: the picked day's title and rows
        // stay while the grid moves.
        assertTrue(texts(calendar).containsAll(listOf(dateTitle(day)) + classRows(day)))
        afterTheStartGuard()
        tapRow(calendar, adapter.data.indexOfLast { it is PlanArrangementItem })
        // The picked Tuesday's last class is arrangement a6.
        assertStarted(TeacherCourseDetailActivity::class.java, lessonId("a6", day))

        tap(calendar, R.id.month_today_view)
        waitUntil("today") { texts(calendar).containsAll(listOf(today.format(month), dateTitle(today)) + classRows(today)) }
    }

    /** J49: the week plan puts each class under its weekday, a row per time slot. */
    @Test
    fun theWeekPlanPlacesEachClassUnderItsWeekday() {
        val home = openHome()
        waitUntil("the home") { "周课表" in texts(home) }
        tap(home, R.id.week_plan_view)
        val plan = launchNext()
        assertTrue(plan is TeacherWeekPlanActivity)
        waitUntil("the week plan") { "周四编程" in texts(plan) }
        // The week plan's table is the fragment binder's planContainer, one child row per time
        // slot.
        val table = ((plan as AppActivity).currentFragment as TeacherWeekPlanFragment).binder.planContainer
        assertEquals(2, table.childCount)
        // cells(slot) lists, for each weekday column of that row, the texts of its cell.
        fun cells(slot: Int) = (table.getChildAt(slot) as ViewGroup).let { row -> (0 until row.childCount).map { textsOf(row.getChildAt(it)) } }
        // In the first slot, each cell's second text is its arrangement name, Monday to Friday in
        // column order.
        assertEquals(listOf("周一托管", "周二托管", "周三托管", "周四托管", "周五托管"), cells(0).map { it[1] })
        // Empty cells stay in the row as empty lists, which keeps each class under its weekday:
        // the second slot holds classes only on Tuesday and Thursday.
        assertEquals(listOf(listOf(), listOf("机器人编程", "周二编程", "2", "16:50-17:50", "科技楼201"), listOf(),
            listOf("机器人编程", "周四编程", "2", "16:50-17:50", "科技楼201"), listOf()), cells(1))
    }
}
