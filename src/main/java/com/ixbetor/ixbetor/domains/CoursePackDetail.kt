package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2

/**
 * basicCourse and both lists may be null, so callers must treat a missing list apart from an empty
 * one.
 */
@Keep
data class CoursePackDetail(
    @u_2("basicCourse") val basicCourse: CourseDetail?,
    @u_2("id") val id: String,
    @u_2("name") val name: String,
    @u_2("specialCourseList") val specialCourseList: List<CourseDetail>?,
    @u_2("boughtCourseIdList") val boughtCourseIdList: List<String>?,
)
