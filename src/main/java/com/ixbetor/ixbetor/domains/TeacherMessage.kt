/*
 * Holds Gson-mapped message summaries from four sources: platform, school, teacher and system.
 * Each source is a nullable MsgInfo carrying a message count, an optional time and an optional
 * title.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TeacherMessage(
    @SerializedName("platformMsg")
    var platformMsg: MsgInfo?,
    @SerializedName("schoolMsg")
    var schoolMsg: MsgInfo?,
    @SerializedName("teacherMsg")
    var teacherMsg: MsgInfo?,
    @SerializedName("sysMsg")
    var sysMsg: MsgInfo?,
) {
    @Keep
    data class MsgInfo(
        @SerializedName("msgNum")
        var msgNum: Int,
        @SerializedName("msgTime")
        var msgTime: Long?,
        @SerializedName("msgTitle")
        var msgTitle: String?,
    )
}
