/*
 * Order confirmation for a course pack, listing its courses and the amount to pay.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatNumber
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmOrder(
    @SerializedName("courseList") val courseList: List<CourseDetail>?,
    @SerializedName("coursePackName") val coursePackName: String?,
    @SerializedName("payMoney") val payMoney: Double = 0.0
) {
    /**
     * Text form of payMoney made by formatNumber, computed on each read.
     */
    val payMoneyString: String get() = payMoney.formatNumber()
}
