/*
 * Groups one month's sign records; timeString pads the month to two digits, so month 4 becomes 04
 * after the year and a dot.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignTotal(
    @SerializedName("month")
    val month: Int,
    @SerializedName("signList")
    val signList: List<SignRecord>?,
    @SerializedName("year")
    val year: Int
) {

  val timeString: String
      get() = "${year}.${String.format("%02d", month)}"
}
