/*
 * Backs a month calendar screen that shows one student's plan arrangements for a selected date. It
 * keeps three dates in separate 1-based fields: today (read once in GMT+8), the selected date and
 * the displayed month. buildDays turns the displayed month into a 42-cell grid and records where
 * the selected date lands. loadData fetches arrangements for the selected date from ParentApi,
 * reports loading, error or success on stateFlow, then calls mergeDataToUpdate, which publishes
 * header, grid, selected-date info and plan rows as one list in courseState. parseArgs only stores
 * the student, while switchStudent stores it and reloads.
 */
package app.welnelio

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.onLoginExpired
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.PlanArrangement
import com.ixbetor.ixbetor.domains.Student
import courseitems.DateHeader
import courseitems.PlanItem
import courseitems.PlanStatus
import courseitems.TodayInfo
import state.CourseDetailState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WelneLioViewModel(private val api: ParentApi) : BaseViewModel() {

    /**
     * Starts as an empty list so observers get a value before the first merge; each merge replaces
     * it with a new CourseDetailState.
     */
    private val mutableCourseState = MutableLiveData<CourseDetailState>(CourseDetailState(arrayListOf()))
    val courseState: LiveData<CourseDetailState> = mutableCourseState
    /**
     * Backing value for the current student; mutableStudent is created from it while it is still
     * null, so studentLive starts at null and both are updated together by parseArgs and
     * switchStudent.
     */
    private var student: Student? = null
    private val mutableStudent = MutableLiveData<Student?>(student)
    val studentLive: LiveData<Student?> = mutableStudent

    fun getStudentId(): String? {
        return student?.id
    }

    /**
     * Position of the selected date within days, or -1 when no cell holds it; set by buildDays and
     * setSelectedIndex.
     */
    private var selectedIndex = -1
    /**
     * Today's date as captured by initToday; resetToToday reuses these values instead of reading
     * the clock again. All month fields here hold 1 to 12, so each Calendar call subtracts 1.
     */
    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * Month the grid shows; changeMonth moves it without touching the selected date.
     */
    private var displayYear = 0
    private var displayMonth = 0
    private var days = mutableListOf<PlanStatus>()
    /**
     * Arrangements from the last successful load, kept across changeMonth so the plan rows stay
     * while only the grid changes.
     */
    private var planArrangements = emptyList<PlanArrangement>()

    init {
        // Order matters: buildDays reads displayYear, displayMonth and the today fields, which are
        // still 0 until initToday fills them.
        initToday()
        days = buildDays()
    }

    // 重置为今天
    fun resetToToday() {
        // Cleared first so buildDays can set it to today's cell; with the 1st on a Wednesday
        // (offset 3) and today the 10th, it ends as 12.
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
        val selectCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        // Only the date comes from the selected fields; hour, minute and second are forced to zero
        // and the month is converted from 1-based.
        selectCalendar.set(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0)
        launchInViewModel {
            stateFlow.emit(StateLoading()) // as the screen shows it, so the StateSuccess below is a change that shows
            val response = try {
                api.fetchCourseArrangements(
                    student?.id,
                    selectCalendar.timeInMillis
                ).also {
                    // An expired token triggers onLoginExpired on the main thread in a scope of
                    // its own, while the response still goes through the checks below.
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the ViewModel scope stops the load instead of being
                // reported as a network error.
                throw e
            } catch (e: Exception) {
                // Other failures become a response with code -1 and no data, so they pass through
                // the same validate() check as a server reply.
                BaseResponse<List<PlanArrangement>>(-1, null, "网络异常~")
            }

            if (!response.validate()) {
                stateFlow.emit(StateError())
                ToastUtil.dismissLoading()
            } else {
                // Null data counts as no arrangements, which clears the plan rows on merge.
                planArrangements = response.data ?: emptyList()

                mergeDataToUpdate()
                stateFlow.emit(StateSuccess())
                ToastUtil.dismissLoading()
            }
        }
    }

    fun initToday() {
        Calendar.getInstance(
            TimeZone.getTimeZone("GMT+8"),
            Locale.CHINA
        ).let {
            // Each chained also copies one reading into the today, selected and display fields, so
            // all three start on the same date.
            selectedYear = it.get(Calendar.YEAR).also { todayYear = it; displayYear = it }
            selectedMonth = it.get(Calendar.MONTH).plus(1).also { todayMonth = it; displayMonth = it }
            todayDay = it.get(Calendar.DAY_OF_MONTH).also { selectedDay = it }
        }
    }

    private fun mergeDataToUpdate() {
        launchInViewModel {
            // Item order is fixed: one month header with a zero-padded month (month 3 gives 03月),
            // the 42 day cells, one TodayInfo, then one PlanItem per arrangement.
            val items = mutableListOf<Any>()
            // 添加月份标签（放在最上面）
            items.add(
                DateHeader(
                    "${displayYear}" + "年" + "${
                        String.format(
                            "%02d",
                            displayMonth
                        )
                    }" + "月",
                )
            )  // 月份标签

            // 添加日期（放在后面）
            items.addAll(days)

            // TodayInfo carries the selected date, while the header follows the displayed month,
            // so the two can differ after changeMonth.
            selectedDay.let {
                items.add(TodayInfo(getSelectedDay(), getSelectedMonth(), getSelectedYear()))
            }

            // 添加课程详情
            planArrangements.forEach { courseDetail ->
                items.add(PlanItem(courseDetail))
            }
            mutableCourseState.value = CourseDetailState(items)
        }
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun getDays(): List<PlanStatus> = days

    fun getSelectedDay(): Int = selectedDay

    fun getSelectedMonth(): Int = selectedMonth

    fun getSelectedYear(): Int = selectedYear

    /**
     * Does not rebuild days, so the cell flagged isSelected can differ from this index.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * These setters only store the value; the grid's isSelected flags and the loaded plans stay as
     * they were until buildDays runs through changeMonth or resetToToday, or loadData is called.
     */
    fun setSelectedDay(day: Int) {
        this.selectedDay = day
    }

    fun setSelectedMonth(month: Int) {
        this.selectedMonth = month
    }

    fun setSelectedYear(year: Int) {
        this.selectedYear = year
    }


    /**
     * 切换日历
     * 含有下一月、上一月
     */
    fun changeMonth(count: Int) {
        // Reset so buildDays can set it again if the selected date falls in the new grid;
        // otherwise it stays -1.
        selectedIndex = -1 // 清空选中状态
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA).apply {
                // 设置为显示月份的第一天
                set(
                    this@WelneLioViewModel.displayYear,
                    this@WelneLioViewModel.displayMonth - 1,
                    1
                )
                // Starting from day 1 keeps add from clamping a late day into a shorter month, and
                // Calendar carries the year: display month 12 with count 1 gives month 1 of the
                // next year.
                add(Calendar.MONTH, count)
            }
        //切换年份
        this@WelneLioViewModel.displayYear = calendar.get(Calendar.YEAR)
        //切换月份
        this@WelneLioViewModel.displayMonth = calendar.get(Calendar.MONTH).plus(1)
        this@WelneLioViewModel.days = buildDays()

        // Only the grid and header change here; the arrangements are not reloaded.
        mergeDataToUpdate()
    }


    /**
     * Number of leading cells from the previous month in a Sunday-first grid: Sunday gives 0,
     * Saturday 6.
     */
    fun getFirstWeekdayOffset(): Int {
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA).apply {
                set(this@WelneLioViewModel.displayYear, this@WelneLioViewModel.displayMonth - 1, 1)
            }

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        return when (dayOfWeek) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            Calendar.SUNDAY -> 0
            else -> 0
        }
    }

    /**
     * 构建日历
     */
    fun buildDays(): MutableList<PlanStatus> {
        val list = mutableListOf<PlanStatus>()
        val firstWeekdayOffset = getFirstWeekdayOffset()

        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA).apply {
                set(
                    this@WelneLioViewModel.displayYear,
                    this@WelneLioViewModel.displayMonth - 1,
                    1
                )
            }

        // 添加上个月的天数
        for (i in firstWeekdayOffset downTo 1) {
            // Leading cells count back from the 1st, earliest first; they are never marked
            // selected or current month.
            val cloneCalendar: Calendar =
                calendar.clone() as Calendar
            cloneCalendar.add(
                Calendar.DAY_OF_MONTH,
                -i
            ) // 从当月第一天往前推 i 天
            // 创建 PlanStatus 对象并添加到数据列表中

            list.add(
                PlanStatus(
                    cloneCalendar.get(Calendar.DAY_OF_MONTH),
                    cloneCalendar.get(Calendar.MONTH).plus(1),
                    cloneCalendar.get(Calendar.YEAR),
                    false,
                    isToday = cloneCalendar.get(Calendar.YEAR) == this.todayYear
                            && cloneCalendar.get(Calendar.MONTH) == this.todayMonth - 1
                            && cloneCalendar.get(Calendar.DAY_OF_MONTH) == this.todayDay,
                    isSelected = false
                )
            )
        }

        // 从当月第一天起依次填充，补满 42 格
        var i = 0
        // The grid is always 6 rows of 7; with offset 3, cells 0 to 2 come from the previous
        // month, cell 3 is the 1st and the remaining 39 run past the month's end into the next
        // month.
        while (list.size < 42) {
            val cloneCalendar: Calendar = calendar.clone() as Calendar
            cloneCalendar.add(Calendar.DAY_OF_MONTH, i) // 从当月第一天往后推 i 天
            // 创建 PlanStatus 对象并添加到数据列表中
            val status = PlanStatus(
                cloneCalendar.get(Calendar.DAY_OF_MONTH),
                cloneCalendar.get(Calendar.MONTH).plus(1),
                cloneCalendar.get(Calendar.YEAR),
                isCurrentMonth = cloneCalendar.get(Calendar.MONTH) == this.displayMonth - 1,  //这里是判断这个日期是否是当前显示日历的日期
                // 判断是否是今天
                isToday = cloneCalendar.get(Calendar.MONTH) == this.todayMonth - 1 && cloneCalendar.get(
                    Calendar.YEAR
                ) == this.todayYear && cloneCalendar.get(Calendar.DAY_OF_MONTH) == this.todayDay,
                // 判断是否是选中日期
                isSelected = cloneCalendar.get(Calendar.MONTH) == this.selectedMonth - 1 && cloneCalendar.get(
                    Calendar.YEAR
                ) == this.selectedYear && cloneCalendar.get(Calendar.DAY_OF_MONTH) == this.selectedDay,
            )
            list.add(status)
            if (status.isSelected) {
                // Only cells from this loop can set selectedIndex, and a grid without the selected
                // date leaves the earlier value untouched.
                selectedIndex = list.size - 1
            }
            i++
        }

        return list
    }


    /**
     * Emits loading and then calls loadData, which emits loading again before fetching with the
     * new student id.
     */
    fun switchStudent(student: Student) {
        this.student = student
        mutableStudent.value = student
        launchInViewModel {
            stateFlow.emit(StateLoading())
        }
        loadData()
    }

    override fun parseArgs(args: Bundle) {
        // Only stores the student; no load runs until loadData, resetToToday or switchStudent is
        // called.
        val student = args.getParcelable<Student>("student")
        this.student = student
        mutableStudent.value = student
    }
}

// The fragment reads and moves the selection through these.
var WelneLioViewModel.selectedIndex: Int
    get() = getSelectedIndex()
    set(value) = setSelectedIndex(value)
var WelneLioViewModel.selectedYear: Int
    get() = getSelectedYear()
    set(value) = setSelectedYear(value)
var WelneLioViewModel.selectedMonth: Int
    get() = getSelectedMonth()
    set(value) = setSelectedMonth(value)
var WelneLioViewModel.selectedDay: Int
    get() = getSelectedDay()
    set(value) = setSelectedDay(value)
/**
 * days returns the ViewModel's own list rather than a copy.
 */
val WelneLioViewModel.days get() = getDays()
val WelneLioViewModel.studentId get() = getStudentId()
