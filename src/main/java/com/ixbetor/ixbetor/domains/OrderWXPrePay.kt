package com.ixbetor.ixbetor.domains

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName as u_2

/**
 * description: 微信预支付订单信息
 */
@Keep
data class OrderWXPrePay(
    @u_2("appid")
    var appid: String,
    @u_2("extData")
    var extData: String,
    @u_2("noncestr")
    var noncestr: String,
    @u_2("package")
    @JsonProperty("package") // the app reads its answers with Jackson, which ignores @u_2
    var packageX: String,
    @u_2("partnerid")
    var partnerid: String,
    @u_2("prepayid")
    var prepayid: String,
    @u_2("sign")
    var sign: String,
    @u_2("timestamp")
    var timestamp: String
)
