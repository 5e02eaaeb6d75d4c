/*
 * Represents a leave request for one scheduled course and builds display strings from its raw
 * fields for the schedule, title, creation time and status.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.ext.formatDate

@Keep
data class LeaveRecord(
    @SerializedName("arrangementId") val arrangementId: String?,
    @SerializedName("courseBeginTime") val courseBeginTime: String?,
    @SerializedName("courseDateBeginTime") val courseDateBeginTime: Long,
    @SerializedName("courseEndTime") val courseEndTime: String?,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("studentId") val studentId: String?,
    @SerializedName("week") val week: Int
) {

    val timeString: String
        get() = formatDate(createTime, "yyyy-MM-dd HH:mm:ss")

    val planTimeString: String
        get() {
            // week indexes a Monday-first list, so 0 gives 星期一 and 6 gives 星期日; any value outside
            // 0..6 throws IndexOutOfBoundsException.
            val day = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")[week]
            // A null courseBeginTime or courseEndTime is interpolated as the text null.
            return "${courseDateBeginTime.formatDate()} $day $courseBeginTime-${courseEndTime}"
        }

    val titleString: String
        get() = "$courseName - $name"

    /**
     * Only status 0 shows as 已请假; every other value shows as 已取消.
     */
    val statusName: String
        get() = if (status==0) "已请假" else "已取消"
}
