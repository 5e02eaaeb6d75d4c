package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.ixbetor.ixbetor.R
import com.google.gson.annotations.SerializedName as u_2

/**
 * description: 课程安排
 */
@Keep
data class PlanArrangement(
    @u_2("courseBeginTime")
    val courseBeginTime: String?,
    @u_2("courseDate")
    val courseDate: Long?,
    @u_2("courseDateBeginTime")
    val courseDateBeginTime: Long?,
    @u_2("courseEndTime")
    val courseEndTime: String?,
    @u_2("courseName")
    val courseName: String?,
    @u_2("coursePackClazzNo")
    val coursePackClazzNo: Int,
    @u_2("id")
    val id: String?,
    @u_2("name")
    val name: String?,
    @u_2("room")
    val room: String?,
    @u_2("roomId")
    val roomId: String?,
    @u_2("signDate")
    val signDate: Long?,
    @u_2("status")
    val status: Int,
    @u_2("teacherId")
    val teacherId: String?,
    @u_2("teacherName")
    val teacherName: String?,
    @u_2("week")
    val week: Int = 0
) {
    // 拼接课程名称、班号与名称:xxx(x)班 - xxxxx
    val title: String
        get() = "${courseName}(${coursePackClazzNo})班 - ${name}"

    // 拼接时间
    val planTime: String
        get() = "$courseBeginTime - $courseEndTime"
    /**
     * Keep these labels in step with tagBg when adding a status code, since the two lists are
     * matched by hand.
     */
    val tagName:String
        get(){
            // Status codes 1 to 5 map to labels. Any other value, including 0, gives an empty
            // label rather than an error.
            return when(status){
                1 -> "未开始"
                2 -> "上课中"
                3 -> "课程结束"
                4 -> "已请假"
                5 -> "旷课"
                else -> ""
            }
        }
    val tagBg:Int
        get(){
            // Status 1 and any unknown code share the primary background, so tagBg never falls
            // back to an empty resource.
            return when(status){
                2 -> R.drawable.course_tag_active
                3 -> R.drawable.course_tag_end
                4 -> R.drawable.course_tag_import
                5 -> R.drawable.course_tag_warn
                else -> R.drawable.course_tag_primary
            }
        }

}
