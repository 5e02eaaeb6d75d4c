/*
 * Runs app payments through Alipay or WeChat Pay. The companion's pay stores the order value and
 * result callback on one of two handlers held by a single lazily created instance, and each
 * handler asks the server through PayApi for signed payment data and passes it to the matching
 * SDK. The Alipay path runs the blocking SDK call on a worker thread and posts the result back
 * through a Handler; the WeChat path sends a PayReq and learns the outcome when handleIntent
 * forwards an Intent to the SDK, which calls onResp. Every server call runs on the IO dispatcher,
 * turns exceptions into a failed BaseResponse and calls onLoginExpired on the main thread when the
 * token is invalid. init must come first so the WeChat path has an Application to register with,
 * and checkPayStatus polls the server on its own until the order is paid or the retries run out.
 */
package app.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import api.onLoginExpired
import api.PayApi
import app.client.Navigator
import toast.ToastUtil
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.OrderWXPrePay
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 支付宝以及微信支付的封装
 */
class PayCenter private constructor() : KoinComponent {
    /**
     * Held weakly so this singleton does not keep the Application alive; it stays null until init
     * runs, and the WeChat registration steps do nothing while it is null.
     */
    private var applicationRef: WeakReference<Application>? = null
    /**
     * Resolved through Koin on first use, so a PayApi binding must exist before any payment or
     * status call.
     */
    private val payService: PayApi by inject()

    private val wxAppId = "YOUR_WX_APP_ID"
    private val wxHandler: WXHandler by lazy { WXHandler() }

    /**
     * Built on first access, so its Handler binds to the Looper of the thread that first touches
     * it; on a thread with no Looper the non-null assertion throws.
     */
    private val aliHandler: ALIHandler by lazy { ALIHandler() }

    /**
     * Each round starts a fresh IO coroutine that waits, queries and then recurses with a higher
     * count instead of looping, and check is always invoked on the main thread.
     */
    private fun checkOrderStatus(
        delay: Long,
        orderNo: String,
        count: Int,
        check: (Boolean) -> Unit
    ) {
        if (count > 3) {
            CoroutineScope(Dispatchers.Main).launch {
                check(false)
            }
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            delay(delay * 1000L)
            val response = try {
                payService.checkPayStatus(orderNo).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: Exception) {
                // A network failure becomes a response that fails validate, so it counts as "not
                // paid yet" and leads to another round rather than an immediate false.
                BaseResponse<Boolean>(-1, null, "网络异常~")
            }
            // Only a valid response whose data is exactly true ends the polling; false or null
            // data retries.
            if (response.validate() && response.data == true) {
                withContext(Dispatchers.Main) {
                    check(true)
                }
            } else {
                // 下一次查询的延时跟随次数递增
                val next = count + 1
                // With checkPayStatus starting at count 0 and delay 2, the waits run 2, 2, 3, 4
                // and 5 s before the status queries for counts 0 to 3; the call made with count 4
                // reports false without querying, so at most four queries are made.
                checkOrderStatus(next + 1L, orderNo, next, check)
            }
        }
    }

    inner class ALIHandler {
        var orderInfo: String? = null
        var callback: ((Boolean, String) -> Unit)? = null

        @SuppressLint("HandlerLeak")
        private val handler: Handler = object : Handler(Looper.myLooper()!!) {
            @SuppressWarnings("unchecked")
            override fun handleMessage(msg: Message) {
                // Only what = 1, posted by AliPayRunnable, carries a result; the callback is
                // cleared after any message so it fires at most once.
                when (msg.what) {
                    1 -> {
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        val resultStatus = (msg.obj as Map<*, *>)["resultStatus"]

                        // 判断resultStatus 为9000则代表支付成功
                        if (resultStatus == "9000") callback?.invoke(true, "支付成功")
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        else if (resultStatus == "6001")
                            callback?.invoke(false, "用户已取消支付")
                        else callback?.invoke(false, "支付出现异常~再试试吧")

                    }
                }
                clearCallback()
            }
        }

        /**
         * Needs a current Activity for PayTask; when Navigator has none, no payment starts and the
         * callback is neither invoked nor cleared.
         */
        private fun pay(info: String) {
            Log.d("custom", "$info ")
            val activity = Navigator.getCurrentActivity()
            activity?.run {
                // 必须异步调用
                val payThread = Thread(AliPayRunnable(info, this))
                payThread.start()
            }
        }

        fun payToServer(){
            // A null order value is reported at once and the callback dropped, so no request
            // reaches the server.
            if (orderInfo == null) {
                callback?.invoke(false, "订单存在异常，在试试吧~")
                clearCallback()
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                val response = try {
                    // The empty-string fallback only satisfies the type; the null case already
                    // returned above.
                    payService.createAliAppPrePay(orderInfo ?: "").also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaseResponse<String>(-1, null, "网络异常~")
                }
                if (response.validate()) {
                    withContext(Dispatchers.Main) {
                        // A valid response with null data starts nothing and leaves the callback
                        // set.
                        response.data?.let { info -> pay(info) }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, response.message ?: "")
                        clearCallback()
                    }
                }
            }
        }

        fun clearCallback() {
            callback = null
        }

        inner class AliPayRunnable(private val orderInfo: String, private val activity: Activity) :
            Runnable {
            override fun run() {
                // 构造PayTask 对象
                val alipay = PayTask(activity)
                // 调用支付接口，获取支付结果
                val result: Map<String, String> = alipay.payV2(orderInfo, true)
                // The result map crosses from the worker thread to the handler's Looper thread as
                // a message with what = 1.
                val msg = Message()
                msg.what = 1
                msg.obj = result
                handler.sendMessage(msg)
            }
        }

    }

    inner class WXHandler : IWXAPIEventHandler {

        var orderId: String? = null

        var callback: ((Boolean, String) -> Unit)? = null

        /**
         * Supplied by handleIntent and called after onReq or onResp, so the caller can close the
         * screen that received the Intent.
         */
        var onDone: (() -> Unit)? = null

        private var receiver: WXReceiver? = null

        private var api: IWXAPI? = null

        /**
         * While api is null, as it is after release, the Intent is ignored and onDone is never
         * called.
         */
        fun handleIntent(intent: Intent, onDone: (() -> Unit)?) {
            this.onDone = onDone
            api?.handleIntent(intent, this)
        }

        fun registerApp(appId: String?) {
            // The appid returned by the server takes precedence; wxAppId is used only when it is
            // null.
            val realAppId = appId ?: wxAppId
            applicationRef?.get()?.run {
                api = WXAPIFactory.createWXAPI(this, realAppId).also { it?.registerApp(realAppId) }
                // The receiver re-registers the app id whenever the refresh broadcast arrives;
                // release is what unregisters it.
                receiver = WXReceiver(realAppId, api).also {
                    registerReceiver(
                        it,
                        IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                    )
                }
            }
        }

        fun payFromServer() {
            if (orderId == null) {
                callback?.invoke(false, "订单存在异常，在试试吧~")
                release()
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                val response = try {
                    payService.createWxAppPrePay(orderId ?: "").also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaseResponse<OrderWXPrePay>(-1, null, "网络异常~")
                }
                if (response.validate()) {
                    withContext(Dispatchers.Main) {
                        response.data?.let { sendPayRequest(it) }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, response.message ?: "")
                        release()
                    }
                }
            }
        }

        private fun sendPayRequest(pay: OrderWXPrePay) {
            // Registration happens here, right before sending, using the appid from the prepay
            // data, so api is only non-null while a WeChat payment is in flight.
            registerApp(pay.appid)
            ToastUtil.dismissLoading()
            val req = PayReq()
            req.appId = pay.appid
            req.extData = pay.extData
            req.nonceStr = pay.noncestr
            req.sign = pay.sign
            req.timeStamp = pay.timestamp
            // packageX and the other fields are copied one to one from the server's signed prepay
            // data into PayReq.
            req.packageValue = pay.packageX
            req.prepayId = pay.prepayid
            req.partnerId = pay.partnerid
            api?.sendReq(req)
        }

        /**
         * Drops the SDK registration, the receiver and all per-payment state; it runs before each
         * new WeChat payment and after each response, so a later Intent finds no callback.
         */
        fun release() {
            this.api?.unregisterApp()
            this.receiver?.run {
                applicationRef?.get()?.unregisterReceiver(this)
            }
            this.receiver = null
            this.api = null
            this.callback = null
            this.orderId = null
            this.onDone = null
        }

        override fun onReq(req: BaseReq?) {
            onDone?.invoke()
        }

        /**
         * Non-PayResp responses invoke no callback but still run onDone and release, so one
         * response of any kind ends the current payment.
         */
        override fun onResp(resp: BaseResp?) {
            if (resp is PayResp) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> callback?.invoke(true, "")
                    BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.invoke(false, "用户已取消~")
                    else -> callback?.invoke(false, "支付出现未知错误，再试试吧~")
                }
            }
            onDone?.invoke()
            release()
        }

        inner class WXReceiver(private val id: String, private val api: IWXAPI?) :
            BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                api?.registerApp(id)
            }

        }

    }

    companion object {
        fun pay(orderInfo: String?, type: PayType, callback: ((Boolean, String) -> Unit)?) {
            when (type) {
                PayType.PAYTYPE_ALI -> {
                    // Replacing the callback means a result still pending from an earlier Alipay
                    // attempt reports to the new caller.
                    instance.aliHandler.clearCallback()
                    instance.aliHandler.orderInfo = orderInfo
                    instance.aliHandler.callback = callback
                    instance.aliHandler.payToServer()
                }
                PayType.PAYTYPE_WX -> {
                    // Releasing first unregisters any SDK and receiver left from an earlier WeChat
                    // attempt before the new order is stored.
                    instance.wxHandler.release()
                    instance.wxHandler.orderId = orderInfo
                    instance.wxHandler.callback = callback
                    instance.wxHandler.payFromServer()
                }
                PayType.PAYTYPE_UNI -> {
                    // This type fails at once without any server call.
                    callback?.invoke(false, "暂不支持该方式~")
                }
            }
        }

        /**
         * SYNCHRONIZED ensures concurrent first calls from different threads share one PayCenter.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayCenter() }
        private val instance by instanceLazy

        fun init(application: Application) {
            // Calling it again replaces the reference; it should run before a WeChat payment so
            // registerApp finds an Application.
            instance.applicationRef = WeakReference(application)
        }

        /**
         * Called from the WeChat result entry point with the Intent it received; results reach
         * onResp only if a payment is currently registered.
         */
        fun handleIntent(intent: Intent, onDone: (() -> Unit)?) {
            instance.wxHandler.handleIntent(intent, onDone)
        }

        /**
         * A null orderNo starts no polling and never calls handler.
         */
        fun checkPayStatus(orderNo: String?, handler: (Boolean) -> Unit) {
            orderNo?.run {
                // Polling starts at count 0 with a 2 s first delay.
                instance.checkOrderStatus(2, this, 0, handler)
            }
        }

    }
}
