package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import app.ext.formatNumber
import com.google.gson.annotations.SerializedName as u_2

@Keep
data class ConfirmOrder(
    @u_2("courseList") val courseList: List<CourseDetail>?,
    @u_2("coursePackName") val coursePackName: String?,
    @u_2("payMoney") val payMoney: Double = 0.0
) {
    /**
     * payMoney defaults to 0.0 when absent, so this string is always formatted from a number.
     */
    val payMoneyString: String get() = payMoney.formatNumber()
}
