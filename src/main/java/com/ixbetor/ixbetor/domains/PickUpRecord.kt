package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatDate
import com.google.gson.annotations.SerializedName as u_2

@Keep
data class PickUpRecord(
    @u_2("courseName")
    val courseName: String,
    @u_2("coursePackClazzNo")
    val coursePackClazzNo: Int,
    @u_2("createTime")
    val createTime: Long,
    @u_2("name")
    val name: String,
    @u_2("studentName")
    val studentName: String
) {
    val infoText:String
        get() {
            // The class number is shown inside the brackets with the class suffix, e.g.
            // Math(3班)-Tom.
            return "${courseName}(${coursePackClazzNo}班)-$name"
        }
    val createTimeString:String
        get() {
            // The createTime Long is formatted to seconds, e.g. 2024-01-05 08:30:00.
            return createTime.formatDate("yyyy-MM-dd HH:mm:ss")
        }
}
