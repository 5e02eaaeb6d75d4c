/*
 * Carries the result of creating an order; orderId and orderNo may be null, while createTime and
 * orderMoney default to zero.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateOrder(
    @SerializedName("createTime") val createTime: Long = 0,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("orderMoney") val orderMoney: Double = 0.0,
    @SerializedName("orderNo") val orderNo: String?,
)
