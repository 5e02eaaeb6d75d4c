/*
 * Holds a course pack as Gson reads it from the named JSON fields; both string properties pass a
 * raw timestamp to formatDate with a seconds-precision pattern.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.ext.formatDate

@Keep
data class CoursePack(
    @SerializedName("beginTime") val beginTime: Long,
    @SerializedName("endTime") val endTime: Long,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("blnReSign") val blnReSign: Boolean = false,
    @SerializedName("blnOnlyBasicCourseReSign") val blnOnlyBasicCourseReSign: Boolean = false
) {
    /**
     * As a getter, this is recomputed on every read from the current beginTime.
     */
    val beginTimeString: String
        get() = formatDate(beginTime, "yyyy-MM-dd HH:mm:ss")

    val endTimeString: String
        get() = formatDate(endTime, "yyyy-MM-dd HH:mm:ss")
}
