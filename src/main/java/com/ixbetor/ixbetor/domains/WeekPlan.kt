/*
 * Models a Gson-parsed schedule slot, bounded by begin and end time strings, holding the courses
 * placed in it.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WeekPlan(
    @SerializedName("areaCourseTimeId") var areaCourseTimeId: String?,
    @SerializedName("beginTime") var beginTime: String?,
    @SerializedName("courseList") var courseList: List<Course>?,
    @SerializedName("endTime") var endTime: String?
) {
    /**
     * week is the only non-null field of a course, and its string fields may be null.
     */
    @Keep
    data class Course(
        @SerializedName("arrangementName")
        var arrangementName: String?,
        @SerializedName("clazz")
        var clazz: String?,
        @SerializedName("courseName")
        var courseName: String?,
        @SerializedName("room")
        var room: String?,
        @SerializedName("week")
        var week: Int
    )
}
