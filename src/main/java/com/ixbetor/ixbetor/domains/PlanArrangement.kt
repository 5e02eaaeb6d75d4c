/*
 * Holds one scheduled class session that Gson fills by the JSON keys in @SerializedName. Most
 * fields are nullable, and the string templates in title and planTime print a null value as
 * "null". The numeric status drives both the tag text and the tag background, so both mappings
 * must change together.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.ixbetor.ixbetor.R
import com.google.gson.annotations.SerializedName

/**
 * description: 课程安排
 */
@Keep
data class PlanArrangement(
    @SerializedName("courseBeginTime")
    val courseBeginTime: String?,
    @SerializedName("courseDate")
    val courseDate: Long?,
    @SerializedName("courseDateBeginTime")
    val courseDateBeginTime: Long?,
    @SerializedName("courseEndTime")
    val courseEndTime: String?,
    @SerializedName("courseName")
    val courseName: String?,
    @SerializedName("coursePackClazzNo")
    val coursePackClazzNo: Int,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("room")
    val room: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("signDate")
    val signDate: Long?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("teacherId")
    val teacherId: String?,
    @SerializedName("teacherName")
    val teacherName: String?,
    @SerializedName("week")
    val week: Int = 0
) {
    // 拼接课程名称、班号与名称:xxx(x)班 - xxxxx
    val title: String
        get() = "${courseName}(${coursePackClazzNo})班 - ${name}"

    // 拼接时间
    val planTime: String
        get() = "$courseBeginTime - $courseEndTime"
    /**
     * Statuses 1 through 5 get a fixed Chinese label, and any other value gives an empty string.
     */
    val tagName:String
        get(){
            return when(status){
                1 -> "未开始"
                2 -> "上课中"
                3 -> "课程结束"
                4 -> "已请假"
                5 -> "旷课"
                else -> ""
            }
        }
    /**
     * Status 1 has no branch of its own, so it shares course_tag_primary with every unknown
     * status.
     */
    val tagBg:Int
        get(){
            return when(status){
                2 -> R.drawable.course_tag_active
                3 -> R.drawable.course_tag_end
                4 -> R.drawable.course_tag_import
                5 -> R.drawable.course_tag_warn
                else -> R.drawable.course_tag_primary
            }
        }

}
