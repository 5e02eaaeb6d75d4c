package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2
import app.ext.formatDate

@Keep
data class MessageNotification(
        @u_2("brief") val brief: String?,
        @u_2("content") val content: String?,
        @u_2("contentType") val contentType: Int = 0,
        @u_2("createTime") val createTime: Long = 0,
        @u_2("schoolName") val schoolName: String?,
        @u_2("title") val title: String?
) {
    /**
     * Computed once at construction, unlike sourceTxt, which is evaluated on each read; a missing
     * createTime reaches formatDate as 0.
     */
    val timeTxt: String = formatDate(createTime, "yyyy-MM-dd HH:mm")
    /**
     * A null schoolName gives an empty string instead of a bare label.
     */
    val sourceTxt: String
        get() = if (schoolName == null) "" else "来源：$schoolName"
}
