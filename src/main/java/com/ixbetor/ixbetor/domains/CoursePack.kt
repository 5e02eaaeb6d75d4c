package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2
import app.ext.formatDate

@Keep
data class CoursePack(
    @u_2("beginTime") val beginTime: Long,
    @u_2("endTime") val endTime: Long,
    @u_2("id") val id: String,
    @u_2("name") val name: String,
    @u_2("blnReSign") val blnReSign: Boolean = false,
    @u_2("blnOnlyBasicCourseReSign") val blnOnlyBasicCourseReSign: Boolean = false
) {
    /**
     * Recomputed on every read rather than stored, so each access formats beginTime again with the
     * given pattern.
     */
    val beginTimeString: String
        get() = formatDate(beginTime, "yyyy-MM-dd HH:mm:ss")

    val endTimeString: String
        get() = formatDate(endTime, "yyyy-MM-dd HH:mm:ss")
}
