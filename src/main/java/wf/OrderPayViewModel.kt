/*
 * Holds the payment screen's state. parseArgs reads the order fields, and loadData fetches pre-pay
 * info, picks a default payment channel and starts an expiry countdown. Results go out through
 * LiveData for the channel, the details and the countdown text, and through stateFlow for load
 * success or failure.
 */
package wf

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.PayApi
import api.safeApiCall

import app.ext.launchInViewModel

import com.ixbetor.ixbetor.domains.OrderPrePay

import ui.base.BaseViewModel

import kotlinx.coroutines.delay

import ui.state.StateError
import ui.state.StateSuccess

import java.util.Date
import kotlin.math.ceil

class OrderPayViewModel(private val api: PayApi) : BaseViewModel() {

    var orderId: String? = null
    var orderNo: String? = null
    var showDetail: Boolean = false
    var orderPrePay: OrderPrePay? = null
    private var expireTime: Long = 0

    private val statusMutable = MutableLiveData(0)
    val statusLive: LiveData<Int> = statusMutable

    /**
     * Seeded from orderPrePay, which is null at construction, so payLive starts empty.
     */
    private val payMutable = MutableLiveData(orderPrePay)
    val payLive: LiveData<OrderPrePay?> = payMutable

    private val messageMutable = MutableLiveData("")
    val messageLive: LiveData<String> = messageMutable

    override fun parseArgs(args: Bundle) {
        super.parseArgs(args)
        orderId = args.getString("orderId", orderId)
        orderNo = args.getString("orderNo", orderNo)
        showDetail = args.getBoolean("showDetail", false)
    }

    /**
     * Updates the countdown text once, and while time remains it schedules itself again one second
     * later.
     */
    private fun delayTime() {
        // 根据剩余时间戳进行判断
        val timeDiff = expireTime - Date().time
        if (timeDiff <= 0) {
            messageMutable.value = "订单支付已超时 本次订单已关闭"
            return
        }
        // Rounds the remaining time up to whole seconds: 61500 ms gives 62, shown as 01:02.
        val timeTick = ceil(timeDiff / 1000.0).toInt()
        val minute = timeTick / 60
        val second = timeTick % 60
        messageMutable.value =
            "支付剩余时间 ${String.format("%02d", minute)}:${String.format("%02d", second)}"
        launchInViewModel {
            delay(1000)
            delayTime()
        }
    }

    fun loadData() {
        launchInViewModel {
            val response = safeApiCall { api.fetchBeforePayStatus(orderId ?: "") }
            if (response.validate()) {
                // 1.设置成不支持的银联支付 当前出现支付宝 微信支付
                response.data?.uniPayStatus = false
                orderPrePay = response.data
                // 2.进行默认的选择
                response.data?.run {
                    // 支付结果 -1：都不可能 0：支付宝 1：微信 2：银联
                    val status = when {
                        aliPayStatus -> 0
                        wxPayStatus -> 1
                        uniPayStatus -> 2
                        else -> -1
                    }
                    // 设置超时时间
                    expireTime = Date().time + leftTimeStamp
                    // leftTimeStamp is added to epoch milliseconds, so it is treated as
                    // milliseconds remaining.
                    delayTime()
                    statusMutable.value = status
                    payMutable.value = this
                    stateFlow.emit(StateSuccess())
                }
            } else stateFlow.emit(StateError())
        }
    }

    fun selectPayType(type: Int) {
        // Skips the write when the channel is already selected, so observers are not notified
        // again.
        if (statusMutable.value == type) return
        statusMutable.value = type
    }

}
