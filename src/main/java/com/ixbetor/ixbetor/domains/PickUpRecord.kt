/*
 * Holds one pick-up record that Gson fills by the JSON keys in @SerializedName. It derives two
 * display strings from those fields: a course, class and name label, and the creation time as
 * formatted text.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatDate
import com.google.gson.annotations.SerializedName

@Keep
data class PickUpRecord(
    @SerializedName("courseName")
    val courseName: String,
    @SerializedName("coursePackClazzNo")
    val coursePackClazzNo: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("studentName")
    val studentName: String
) {
    val infoText:String
        get() {
            // The class number goes inside the parentheses with 班, e.g. courseName "Math",
            // coursePackClazzNo 3 and name "Li" give "Math(3班)-Li".
            return "${courseName}(${coursePackClazzNo}班)-$name"
        }
    val createTimeString:String
        get() {
            // Passes the raw createTime to formatDate with a fixed year-to-second pattern, so any
            // change in its unit or zone must happen there.
            return createTime.formatDate("yyyy-MM-dd HH:mm:ss")
        }
}
