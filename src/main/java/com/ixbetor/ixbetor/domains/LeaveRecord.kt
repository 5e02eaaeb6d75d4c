package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2
import app.ext.formatDate

@Keep
data class LeaveRecord(
    @u_2("arrangementId") val arrangementId: String?,
    @u_2("courseBeginTime") val courseBeginTime: String?,
    @u_2("courseDateBeginTime") val courseDateBeginTime: Long,
    @u_2("courseEndTime") val courseEndTime: String?,
    @u_2("courseName") val courseName: String?,
    @u_2("createTime") val createTime: Long,
    @u_2("id") val id: String?,
    @u_2("name") val name: String?,
    @u_2("status") val status: Int,
    @u_2("studentId") val studentId: String?,
    @u_2("week") val week: Int
) {

    val timeString: String
        get() = formatDate(createTime, "yyyy-MM-dd HH:mm:ss")

    val planTimeString: String
        get() {
            // week indexes 0 as Monday through 6 as Sunday; any value outside 0..6 throws
            // IndexOutOfBoundsException when read.
            val day = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")[week]
            // A null courseBeginTime or courseEndTime is interpolated as the text "null".
            return "${courseDateBeginTime.formatDate()} $day $courseBeginTime-${courseEndTime}"
        }

    val titleString: String
        get() = "$courseName - $name"

    /**
     * Any status other than 0 is shown as cancelled.
     */
    val statusName: String
        get() = if (status==0) "已请假" else "已取消"
}
