/*
 * Holds a Gson-parsed summary of messages in four categories, each with a count, an optional
 * timestamp and an optional title.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserMessage(
    @SerializedName("platformMsg")
    var platformMsg: MsgInfo?,
    @SerializedName("schoolMsg")
    var schoolMsg: MsgInfo?,
    @SerializedName("studentMsg")
    var studentMsg: MsgInfo?,
    @SerializedName("sysMsg")
    var sysMsg: MsgInfo?
) {
    /**
     * 消息内容信息
     */
    @Keep
    data class MsgInfo(
        @SerializedName("msgNum")
        var msgNum: Int,
        @SerializedName("msgTime")
        var msgTime: Long?,
        @SerializedName("msgTitle")
        var msgTitle: String?
    )
}
