/*
 * Holds the calendar and selection state for the teacher's course screen and turns it into one
 * flat item list for the fragment. All dates use a GMT+8 Calendar, and months are stored 1-based.
 * buildDays produces a 42-cell month grid from the display month. loadData fetches arrangements
 * for the selected day, and mergeDataToUpdate publishes the header, the grid, the title and the
 * course rows through courses. The fragment reads and writes the selected fields and selectedIndex
 * directly, so these must stay consistent with days.
 */
package ui.teacher.welnelio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import ui.base.BaseViewModel
import state.CourseDetailState
import app.ext.launchInViewModel
import app.teacher.today.PlanArrangementItem
import app.teacher.today.TeacherWelneLioDate
import app.teacher.today.TeacherWelneLioTop
import app.teacher.today.WeekdayDate
import toast.ToastUtil
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.PlanArrangement
import ui.state.StateError
import ui.state.StateSuccess
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelneLioViewModel(private val api: TeacherApi) : BaseViewModel() {
    /**
     * Fixed when the view model is created; it does not roll over if the screen stays open past
     * midnight.
     */
    private var todayYear: Int = 0
    private var todayMonth: Int = 0
    private var todayDay: Int = 0

    /**
     * The day whose arrangements are loaded; it can lie outside the displayed month after
     * shiftMonth.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0

    /**
     * The month shown in the grid.
     */
    private var displayYear: Int = 0
    private var displayMonth: Int = 0

    /**
     * Always 42 cells after buildDays.
     */
    private var days: List<TeacherWelneLioDate> = mutableListOf()
    /**
     * Index into days, or -1 when the selected date is not in the grid.
     */
    private var selectedIndex: Int = -1

    /**
     * The last successfully loaded arrangements; a failed load keeps them.
     */
    private var mCurrentData: List<PlanArrangement> = emptyList()

    private val _courses = MutableLiveData(CourseDetailState(list = ArrayList()))
    val courses: LiveData<CourseDetailState> = _courses

    /**
     * initToday must run first because buildDays reads the today and display fields.
     */
    init {
        initToday()
        days = buildDays()
    }

    /**
     * The item order here must match the position arithmetic in the fragment, which expects the
     * header at 0, then the days, then the title.
     */
    fun mergeDataToUpdate() {
        launchInViewModel {
            // Data that really needs to be changed
            var allData: MutableList<Any> = arrayListOf()
            // Zero-pads the month, so displayMonth 3 becomes "03".
            val month: String = String.format("%02d", displayMonth)
            val monthText = "$displayYear" + "年" + "$month" + "月"
            allData.add(TeacherWelneLioTop(monthText))
            allData.addAll(days)
            allData.add(WeekdayDate(day = selectedDay, month = selectedMonth, year = selectedYear))
            for (currentData in mCurrentData) {
                allData.add(PlanArrangementItem(currentData))
            }

            _courses.value = CourseDetailState(list = allData)
        }
    }

    /**
     * Uses day 1 so that adding months never overflows the day; displayMonth 12 with offset 1
     * becomes month 1 of the next year.
     */
    fun shiftMonth(offset: Int) {
        // Cleared before buildDays, which sets it again only if the selected date appears in the
        // new grid.
        selectedIndex = -1
        val baseCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        baseCal.set(displayYear, displayMonth - 1, 1)
        baseCal.add(Calendar.MONTH, offset)
        displayYear = baseCal[Calendar.YEAR]
        displayMonth = baseCal[Calendar.MONTH] + 1

        days = buildDays()
        mergeDataToUpdate()
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun setSelectedDay(selectDay: Int) {
        this.selectedDay = selectDay
    }

    fun setSelectedMonth(selectMonth: Int) {
        this.selectedMonth = selectMonth
    }

    fun setSelectedYear(selectYear: Int) {
        this.selectedYear = selectYear
    }

    fun getDays(): List<TeacherWelneLioDate> {
        return days
    }

    fun getSelectedMonth(): Int {
        return selectedMonth
    }

    fun getSelectedDay(): Int {
        return selectedDay
    }

    fun getSelectedYear(): Int {
        return selectedYear
    }

    /**
     * Sunday-first column of the display month's first day; a month starting on Wednesday gives 3.
     */
    fun firstDayOffset(): Int {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        cal.set(displayYear, displayMonth - 1, 1)
        return when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 0
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 0
        }
    }

    /**
     * Fills six weeks starting at the Sunday on or before the 1st; with offset 3, cells 0 to 2 are
     * the previous month's last three days and cell 3 is the 1st.
     */
    fun buildDays(): MutableList<TeacherWelneLioDate> {
        val displayMonthMinusOne = displayMonth - 1
        val daysList: MutableList<TeacherWelneLioDate> = ArrayList()
        val offset = firstDayOffset()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        cal.set(displayYear, displayMonthMinusOne, 1)
        // Leading cells from the previous month are disabled and never marked selected.
        for (i in offset downTo 1) {
            val prevCal = (cal.clone() as Calendar)
                .apply { add(Calendar.DATE, -i) }
            daysList.add(
                TeacherWelneLioDate(
                    day = prevCal[Calendar.DATE],
                    month = prevCal[Calendar.MONTH] + 1,
                    year = prevCal[Calendar.YEAR],
                    isEnable = false,
                    isToday = prevCal[Calendar.YEAR] == todayYear &&
                            prevCal[Calendar.MONTH] == todayMonth - 1 &&
                            prevCal[Calendar.DATE] == todayDay,
                    selected = false
                )
            )
        }
        var dayOffset = 0
        // Trailing next-month cells are disabled, but they can still match the selected date.
        while (daysList.size < 6 * 7) {
            val currentCal = (cal.clone() as Calendar)
                .apply { add(Calendar.DATE, dayOffset) }
            val obj = TeacherWelneLioDate(
                day = currentCal[Calendar.DATE],
                month = currentCal[Calendar.MONTH] + 1,
                year = currentCal[Calendar.YEAR],
                isEnable = (currentCal[Calendar.MONTH] == displayMonthMinusOne),
                isToday = currentCal[Calendar.MONTH] == todayMonth - 1 &&
                        currentCal[Calendar.YEAR] == todayYear &&
                        currentCal[Calendar.DATE] == todayDay,
                selected = (currentCal[Calendar.MONTH] == selectedMonth - 1 &&
                        currentCal[Calendar.YEAR] == selectedYear &&
                        currentCal[Calendar.DATE] == selectedDay)
            )
            daysList.add(obj)
            // Side effect: selectedIndex follows the matching cell.
            if (obj.selected) selectedIndex = daysList.size - 1
            dayOffset++
        }
        return daysList
    }

    /**
     * Moves both the grid and the selection back to today and reloads.
     */
    fun selectToday() {
        selectedIndex = -1
        displayYear = todayYear
        displayMonth = todayMonth
        selectedDay = todayDay
        selectedMonth = todayMonth
        selectedYear = todayYear
        days = buildDays()
        loadData()
    }

    fun loadData() {
        val owner = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        // Midnight in GMT+8 of the selected day is sent as the query time.
        owner.set(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0)

        launchInViewModel {
            val asOfMillis = owner.timeInMillis
            val resp = try {
                api.fetchCourseArrangements(asOfMillis).also {
                    // An invalid token starts onLoginExpired in a separate main-thread scope, and
                    // the response is still checked below.
                    if (it.tokenInvalid()) CoroutineScope(Dispatchers.Main).launch {
                        // token expired
                        onLoginExpired()
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the view model scope stops the
                // coroutine.
                throw e
            } catch (e: Exception) {
                // Any other exception becomes a response with code -1 and no data.
                BaseResponse<List<PlanArrangement>>(-1, null, "网络异常~")
            }

            // On failure, the error state is shown and the previous list stays.
            if (!resp.validate()) {
                stateFlow.emit(StateError())
                ToastUtil.dismissLoading()
                return@launchInViewModel
            }

            // Null data counts as no arrangements.
            val arrangements = resp.data ?: emptyList()
            mCurrentData = arrangements
            mergeDataToUpdate()
            stateFlow.emit(StateSuccess())
            ToastUtil.dismissLoading()
        }
    }

    private fun initToday() {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)

        todayYear = cal[Calendar.YEAR]
        selectedYear = todayYear
        displayYear = todayYear

        todayMonth = cal[Calendar.MONTH] + 1
        selectedMonth = todayMonth
        displayMonth = todayMonth

        todayDay = cal[Calendar.DAY_OF_MONTH]
        selectedDay = todayDay
    }

    override fun parseArgs(args: Bundle) {
    }
}
