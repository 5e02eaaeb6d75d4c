// Stand-in for Alipay's PayTask (com.alipay.sdk.app), the billing service, which can't be had here.
// Every payment answers unpaid (resultStatus 6001, cancelled by the user) unless a test's own call
// sets nextResultStatus for the next payment.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /**
     * Both arguments go unused here; Alipay's payV2 pays the order in orderInfo and shows a
     * loading view if asked.
     */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        val status = nextResultStatus
        nextResultStatus = UNPAID
        return mapOf("resultStatus" to status, "result" to "", "memo" to if (status == UNPAID) "用户取消" else "")
    }

    companion object {
        private const val UNPAID = "6001"

        /** Set only by a test, for the next payV2 call; back to unpaid after it. */
        @JvmStatic
        var nextResultStatus: String = UNPAID
    }
}
