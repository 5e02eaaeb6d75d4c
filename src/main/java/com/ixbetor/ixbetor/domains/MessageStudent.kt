/*
 * Holds one student's sign-in record for a course as parsed from JSON, and derives display values
 * from it: a formatted creation time, plus a label and a color chosen from the signStatus code.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatDate
import com.google.gson.annotations.SerializedName

@Keep
data class MessageStudent(
    @SerializedName("clazz") val clazz: Int,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("signStatus") val signStatus: Int,
    @SerializedName("studentName") val studentName: String?
) {
    /**
     * Evaluated once when the object is built, not on each read.
     */
    val timeTxt = formatDate(createTime, "yyyy-MM-dd HH:mm")

    val statusName: String
        get() {
            // Codes 2 and 3 give the same success label; any code outside 1 to 6 gives the
            // unknown-status label.
            return when (signStatus) {
                1 -> "未签到"
                2 -> "签到成功"
                3 -> "签到成功"
                4 -> "请假成功"
                5 -> "旷课"
                6 -> "签退成功"
                else -> "未知状态"
            }
        }

    val statusColor: Int
        get() {
            // Codes 2, 3 and 6 share one color; code 1 and any unlisted code get the fallback
            // color.
            return when (signStatus) {
                2 -> android.graphics.Color.parseColor("#1B68FF")
                3 -> android.graphics.Color.parseColor("#1B68FF")
                4 -> android.graphics.Color.parseColor("#FF1B1B")
                5 -> android.graphics.Color.parseColor("#FFB11B")
                6 -> android.graphics.Color.parseColor("#1B68FF")
                else -> android.graphics.Color.parseColor("#9A9A9A")
            }
        }
}
