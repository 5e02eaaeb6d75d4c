/*
 * Carries one news item parsed from JSON and derives display values from it: a formatted creation
 * time, a source name picked by type, and a flag for contentType 0 or 1.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatDate
import com.google.gson.annotations.SerializedName

@Keep
data class News(
    @SerializedName("brief") val brief: String?,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("headPics") val headPics: List<String?>?,
    @SerializedName("id") val id: String,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("platformName") val platformName: String?,
    @SerializedName("publisher") val publisher: String?,
    @SerializedName("publisherAvatar") val publisherAvatar: String?,
    @SerializedName("sequence") val sequence: Int,
    @SerializedName("contentType") val contentType: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: Int = 0 // 0 学校新闻 1课程新闻
) {
    val createTimeString: String
        get() {
            // Recomputed on every read, unlike a stored property.
            return formatDate(createTime, "yyyy-MM-dd HH:mm")
        }
    val name: String
        get(){
            // Type 0 uses platformName and any other type uses courseName; a null name becomes a
            // single space, so the result is never null.
            return if(type == 0) (platformName ?: " ") else {
                courseName ?: " "
            }
        }
    val isWeb: Boolean
        get() {
            return contentType == 0 || contentType == 1
        }
}
