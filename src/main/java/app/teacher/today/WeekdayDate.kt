/*
 * Formats a 1-based day, month and year as a dotted date followed by its Chinese weekday name,
 * computed in a GMT+8 calendar.
 */
package app.teacher.today

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WeekdayDate(var day: Int, var month: Int, var year: Int) {

    fun formatWithWeekday(): String {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
        // Calendar months are zero-based, so month 3 is passed as index 2.
        calendar.set(year, month - 1, day)
        var weekday = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> "星期日"
        }
        // %02d pads single digits, so 3 becomes "03".
        val monthString = String.format("%02d", month)
        val daysString = String.format("%02d", day)
        return "$year.$monthString.$daysString $weekday"
    }
}
