package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * description: 微信预支付订单信息
 */
@Keep
data class OrderWXPrePay(
    @SerializedName("appid")
    var appid: String,
    @SerializedName("extData")
    var extData: String,
    @SerializedName("noncestr")
    var noncestr: String,
    @SerializedName("package")
    @JsonProperty("package") // the app reads its answers with Jackson, which ignores @SerializedName
    var packageX: String,
    @SerializedName("partnerid")
    var partnerid: String,
    @SerializedName("prepayid")
    var prepayid: String,
    @SerializedName("sign")
    var sign: String,
    @SerializedName("timestamp")
    var timestamp: String
)
