package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as u_2

/**
 * orderId and orderNo have no default and may be null; orderMoney defaults to 0.0.
 */
@Keep
data class CreateOrder(
    @u_2("createTime") val createTime: Long = 0,
    @u_2("orderId") val orderId: String?,
    @u_2("orderMoney") val orderMoney: Double = 0.0,
    @u_2("orderNo") val orderNo: String?,
)
