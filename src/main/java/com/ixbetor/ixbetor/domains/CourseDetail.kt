/*
 * Course record parsed by Gson, holding schedule slots, materials and counts, plus UI flags set
 * later. Construction turns each slot into a "week-schoolCourseTimeId" key in arrangementKeys, so
 * times can be compared across courses. Getters format money and dates and derive the status tag
 * from isBuy, selected and conflict.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatDate
import app.ext.formatNumber
import com.google.gson.annotations.SerializedName

@Keep
data class CourseDetail(
        @SerializedName("arrangementList") val arrangementList: List<CourseArrangement>?,
        @SerializedName("buyStudentNum") val buyStudentNum: Int,
        @SerializedName("grades") val grades: List<Int>?,
        @SerializedName("id") val id: String?,
        @SerializedName("courseId") val courseId: String?,
        @SerializedName("materialList") val materialList: List<CourseMaterial>?,
        @SerializedName("maxStudentNum") val maxStudentNum: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("weeks") val weeks: List<Int>?,
        @SerializedName("provider") val provider: String?,
        @SerializedName("period") val period: Int?,
        @SerializedName("courseNum") val courseNum: Int?,
        @SerializedName("courseMoney") val courseMoney: Double?,
        @SerializedName("beginTime") val beginTime: Long?,
        @SerializedName("endTime") val endTime: Long?,
        @SerializedName("brief") val brief: String?,
        @SerializedName("totalMoney") val totalMoney: Double = 0.0,
        @SerializedName("orderStatus") val orderStatus: Int?
){

    /**
     * These body properties are outside the primary constructor, so data-class equals, hashCode
     * and copy ignore them, and a copy starts with the defaults.
     */
    var isBuy: Boolean = false
    var materials: List<CourseMaterial> = mutableListOf()
    var selected: Boolean = false
    var conflict: Boolean = false
    var arrangementKeys :MutableList<String> = mutableListOf() // 本次课程的冲突时间存储
    var conflictIds : MutableSet<String> =mutableSetOf() // 既有课程的冲突时间id存储

    init {
        // Week 2 with schoolCourseTimeId "5" gives "2-5", and a null week gives "null-5".
        arrangementList?.forEach { courseArrangement ->
            arrangementKeys.add("${courseArrangement.week}-${courseArrangement.schoolCourseTimeId}")
        }
    }

    fun getTotalMoneyString(): String = formatNumber(totalMoney)
    fun getBeginTimeString(): String = beginTime?.let { formatDate(it) }?:""
    fun getEndTimeString(): String = endTime?.let { formatDate(it) }?:""

    /**
     * Seats left, e.g. max 30 with 28 bought gives 2; this goes negative if more were bought than
     * the maximum.
     */
    fun getOverNumber() = maxStudentNum - buyStudentNum

    fun getCourseNumString() : String{
        if(courseNum == 0 || courseNum == null) return "自动计算"
        return "$courseNum"
    }
    fun getCourseMoneyString() : String {
        // This tests courseNum rather than courseMoney, so a null or zero course count also hides
        // the per-course price.
        if(courseNum == 0 || courseNum == null) return "自动计算"
        return formatNumber(courseMoney)
    }

    fun getTagName(): String{
        // The branch order sets precedence: a course that is both bought and conflicting shows the
        // bought tag.
        return when{
            isBuy -> "已购买"
            selected -> "已选择"
            conflict -> "时间冲突"
            else -> ""
        }
    }
    fun isEnable() : Boolean{
        return !conflict && !isBuy
    }
    fun isTag() : Boolean{
        return selected
                || conflict
                || isBuy
    }
    fun getOrderStatusName() : String{
        // Only status 3 has a label; null and every other code give an empty string.
        orderStatus?.let {
            when(it){
                3 -> return "已退款"
                else -> return ""
            }
        }
        return ""
    }
}
