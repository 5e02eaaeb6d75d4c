package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Each message category is nullable independently, so callers check each one before reading its
 * count or title.
 */
@Keep
data class TeacherMessage(
    @FieldName("platformMsg")
    var platformMsg: MsgInfo?,
    @FieldName("schoolMsg")
    var schoolMsg: MsgInfo?,
    @FieldName("teacherMsg")
    var teacherMsg: MsgInfo?,
    @FieldName("sysMsg")
    var sysMsg: MsgInfo?,
) {
    /**
     * msgNum is non-null and defaults to nothing, so every parsed entry must carry a count.
     */
    @Keep
    data class MsgInfo(
        @FieldName("msgNum")
        var msgNum: Int,
        @FieldName("msgTime")
        var msgTime: Long?,
        @FieldName("msgTitle")
        var msgTitle: String?,
    )
}
