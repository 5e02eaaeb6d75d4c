/*
 * Holds the prepayment details for an order: which payment channels are enabled, the time left and
 * the amount.
 */
package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPrePay(
    @SerializedName("aliPayStatus")
    var aliPayStatus: Boolean,
    @SerializedName("leftTimeStamp")
    var leftTimeStamp: Long,
    @SerializedName("orderMoney")
    var orderMoney: Double,
    @SerializedName("uniPayStatus")
    var uniPayStatus: Boolean,
    @SerializedName("wxPayStatus")
    var wxPayStatus: Boolean
) {
    /**
     * Rounds to two decimals, e.g. 12.5 becomes 12.50.
     */
    val orderMoneyString: String
        get() = "%.2f".format(orderMoney)
}
