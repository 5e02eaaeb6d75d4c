/*
 * Holds one sign record parsed by Gson and builds display strings from it; unlike ScanResult, it
 * is not Parcelable.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.ext.formatDate

@Keep
data class SignRecord(
    @SerializedName("courseName")
    val courseName: String?,

    @SerializedName("courseId")
    val courseId: String?,

    @SerializedName("coursePackClazzNo")
    val coursePackClazzNo: Int,

    @SerializedName("month")
    val month: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("num")
    val num: Int,

    @SerializedName("signDate")
    val signDate: Long?
) {

  /**
   * A null courseName or name shows as the text null.
   */
  val infoText: String
      get() = "${courseName}(${coursePackClazzNo}班)-${name}"

  /**
   * A null signDate gives an empty string instead of a date.
   */
  val signDateString: String
      get() = signDate?.formatDate("yyyy-MM-dd HH:mm:ss") ?: ""
}
