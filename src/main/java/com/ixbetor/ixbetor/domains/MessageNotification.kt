/*
 * Models a notification message, with display helpers for its creation time and for the school it
 * came from.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.ext.formatDate

@Keep
data class MessageNotification(
        @SerializedName("brief") val brief: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("contentType") val contentType: Int = 0,
        @SerializedName("createTime") val createTime: Long = 0,
        @SerializedName("schoolName") val schoolName: String?,
        @SerializedName("title") val title: String?
) {
    /**
     * This is a stored property rather than a getter, so it is set from createTime once and not on
     * each read, with minute precision.
     */
    val timeTxt: String = formatDate(createTime, "yyyy-MM-dd HH:mm")
    /**
     * A null schoolName yields an empty string rather than a label containing null.
     */
    val sourceTxt: String
        get() = if (schoolName == null) "" else "来源：$schoolName"
}
