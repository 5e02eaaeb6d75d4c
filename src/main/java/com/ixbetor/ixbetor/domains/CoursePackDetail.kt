/*
 * Lists one course pack's contents for Gson: an optional basic course, optional special courses
 * and the ids already bought, where any of these may arrive null.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoursePackDetail(
    @SerializedName("basicCourse") val basicCourse: CourseDetail?,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("specialCourseList") val specialCourseList: List<CourseDetail>?,
    @SerializedName("boughtCourseIdList") val boughtCourseIdList: List<String>?,
)
