/*
 * Holds one order as parsed from JSON by Gson, plus read-only properties that turn its raw status
 * codes, timestamps and amounts into display text, colors and visibility flags. Each property is
 * computed again on every read, so the status-based ones follow changes to the mutable
 * orderStatus. payExpireTimeTxt also reads the current clock, so it counts down between reads.
 * copyOrderNo alone has side effects: it writes to the clipboard and shows a toast.
 */
package com.ixbetor.ixbetor.domains

import android.graphics.Color
import androidx.annotation.Keep
import app.ext.formatDate
import app.ext.formatNumber
import toast.ToastUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

/**
 * 订单
 */
@Keep
data class Order(
    @SerializedName("coursePackName")
    val coursePackName: String?,
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("id")
    val id: String?,
    @SerializedName("orderNo")
    val orderNo: String?,
    @SerializedName("orderStatus")
    var orderStatus: Int = 0,
    @SerializedName("payExpireTime")
    val payExpireTime: Long?,
    @SerializedName("payMoney")
    val payMoney: Double = 0.0,
    @SerializedName("payNo")
    val payNo: String?,
    @SerializedName("payTime")
    val payTime: Long?,
    @SerializedName("returnStatus")
    val returnStatus: Int?,
    @SerializedName("returnMoney")
    val returnMoney: Double = 0.0,
    @SerializedName("schoolName")
    val schoolName: String?,
    @SerializedName("studentName")
    val studentName: String?,
    @SerializedName("studentClazz")
    val studentClazz: Int?,
    @SerializedName("studentGender")
    val studentGender: Int?,
    @SerializedName("studentGrade")
    val studentGrade: String?,
    @SerializedName("termName")
    val termName: String?,
    @SerializedName("courseList")
    val courseList: List<CourseDetail>?,
    @SerializedName("blnCanReturnMoney")
    val blnCanReturnMoney: Boolean = false, // 是否可以申请退款
) {
    /**
     * A null order number copies an empty string, and the success toast shows either way.
     */
    fun copyOrderNo() {
        ClipboardUtils.copyText(orderNo ?: "")
        ToastUtil.show("复制成功")
    }

    val createTimeTxt: String?
        get() = createTime.formatDate("yyyy-MM-dd HH:mm:ss")

    /**
     * 状态 0待付款  1已付款  2已取消  3售后中
     */
    val stateName: String
        get() = when (orderStatus) {
            0 -> "待付款"
            1 -> "已付款"
            2 -> "已取消"
            // Status 3 is refined by returnStatus; a null or unknown returnStatus falls back to
            // the generic after-sales label.
            3 -> when (returnStatus) {
                0 -> "退款中"
                1 -> "已退款"
                2 -> "退款失败"
                else -> "售后中"
            }
            else -> ""
        }

    /**
     * Follows stateName's branches; under status 3 only a completed refund (returnStatus 1) is
     * blue, while every other refund state, null included, is red.
     */
    val stateColor: Int
        get() = when (orderStatus) {
            0 -> Color.parseColor("#1B68FF")
            1 -> Color.parseColor("#1B68FF")
            2 -> Color.parseColor("#9A9A9A")
            3 -> when (returnStatus) {
                1 -> Color.parseColor("#1B68FF")
                else -> Color.parseColor("#FF3232")
            }
            else -> Color.parseColor("#9A9A9A")
        }

    /**
     * Paid orders offer an action only when the server allows a refund; pending and cancelled
     * orders always do, and status 3 or unknown codes never do.
     */
    val hasAction: Boolean
        get() = when (orderStatus) {
            0 -> true
            1 -> blnCanReturnMoney
            2 -> true
            3 -> false
            else -> false
        }

    /**
     * A missing payTime yields a single space rather than an empty string.
     */
    val payTimeTxt: String
        get() = payTime?.formatDate("yyyy-MM-dd HH:mm:ss") ?: " "

    val payExpireTimeTxt: String
        get() {
            if (payExpireTime == null) {
                return " "
            }

            // Remaining milliseconds against the device clock; an already expired order shows zero
            // minutes and seconds.
            val left = (payExpireTime - TimeUtils.getNowMills())
            if (left <= 0) return "00分00秒"

            // 秒数
            val totalSecond = (left / 1000).toLong()

            // 天
            val dayCount = (totalSecond / (24 * 60 * 60)).toLong()
            // Example: 90,061 seconds left gives 1 day and 1 remaining hour, shown as 01天01小时;
            // minutes and seconds are dropped at this scale.
            if (dayCount > 0) {
                return "${String.format("%02d", dayCount.toInt())}天${
                    String.format(
                        "%02d",
                        ((totalSecond % (24 * 60 * 60)) / (60 * 60)).toInt()
                    )
                }小时"
            }

            // 小时
            val hourCount = (totalSecond / (60 * 60)).toLong()
            // Under a day, 3,725 seconds gives 1 hour and 2 minutes, shown as 01小时02分钟.
            if (hourCount > 0) {
                return "${String.format("%02d", hourCount.toInt())}小时${
                    String.format(
                        "%02d",
                        ((totalSecond % (60 * 60)) / 60).toInt()
                    )
                }分钟"
            }

            // 分钟
            return "${String.format("%02d", (totalSecond / 60).toInt())}分钟${
                String.format(
                    "%02d",
                    (totalSecond % 60).toInt()
                )
            }秒"
        }

    val payMoneyTxt: String
        get() = payMoney.formatNumber()

    /**
     * showPay and showCancel share one condition, so both appear only for pending orders.
     */
    val showPay: Boolean
        get() = orderStatus == 0

    val showCancel: Boolean
        get() = orderStatus == 0

    val showDelete: Boolean
        get() = orderStatus == 2

    /**
     * When this is false, payTimeTxt returns a space.
     */
    val showPayTime: Boolean
        get() = payTime != null
}
