/*
 * Gson-parsed schedule slot of a course: one weekday plus begin and end times, which it turns into
 * a display label.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseArrangement(
        @SerializedName("courseBeginTime")  val courseBeginTime: String?,
        @SerializedName("courseEndTime")  val courseEndTime: String?,
        @SerializedName("id")  val id: String,
        @SerializedName("name")  val name: String?,
        @SerializedName("schoolCourseTimeId")  val schoolCourseTimeId: String?,
        @SerializedName("week") val week: Int?
){
    fun getTimePlan(): String {
        var weekStr = ""
        week?.let {
            val weeks = listOf("星期一","星期二","星期三","星期四","星期五","星期六","星期日")
            // week is a 0-based index, so 0 gives Monday and 6 Sunday, and values outside 0..6
            // throw; a null week leaves the weekday part empty, giving " (a - b)".
            weekStr = weeks[it]
        }
        return "$weekStr ($courseBeginTime - $courseEndTime)"
    }
}
