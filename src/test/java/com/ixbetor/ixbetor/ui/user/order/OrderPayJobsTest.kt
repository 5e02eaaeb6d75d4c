package com.ixbetor.ixbetor.ui.user.order

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import api.OrderApi
import api.ParentApi
import app.pay.PayCenter
import com.alipay.sdk.app.PayTask
import com.ixbetor.ixbetor.ui.user.order.detail.OrderDetailActivity
import com.ixbetor.ixbetor.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import app.client.Navigator
import app.ext.lastClickTime
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.user.order.pay.OrderPayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.time.Duration
import java.util.Timer
import kotlin.concurrent.schedule

@Config(qualifiers = "w360dp-h1600dp")
class OrderPayJobsTest : AppTest() {

    /** The parent's first child, 李小明 (grade 3, already enrolled in the basic course c1). */
    private fun firstChild() = runBlocking { GlobalContext.get().get<ParentApi>().fetchStudents() }.data!!.first()

    /** Opens the confirm-order screen as the course choice does, through Navigator, from the parent home. */
    private fun openConfirmOrder(courseJson: String): Activity {
        loginParent()
        val child = firstChild()
        launch(UserActivity::class.java)
        lastClickTime = 0 // Navigator drops a start within 300 ms of the last one
        Navigator.getNavigator().getUserRouter.openConfirmOrder(child, "pk1", courseJson, false)
        val confirm = launchNext()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the first load waits 300 ms
        return confirm
    }

    /** J21: the confirm screen prices the chosen course with its material; submitting creates the order and opens its payment. */
    @Test
    fun aParentConfirmsAndCreatesAnOrder() {
        val confirm = openConfirmOrder("""[{"courseId":"c2","materialIds":["m3"]}]""")
        waitUntil("the priced order") {
            texts(confirm).containsAll(listOf("李小明三年级2", "秋季课后服务", "机器人编程", "机器人套件", "1899.00"))
        }

        lastClickTime = 0
        tap(confirm, "提交订单")
        waitUntil("the payment screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = server.state.orders.last()
        assertEquals(listOf("c2"), order.lines.map { it.courseId })
        assertEquals(1899.0, order.payMoney, 0.0)
        assertEquals(0, order.status)
        val pay = launchNext()
        assertEquals(OrderPayActivity::class.java, pay.javaClass)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil("the amount to pay") { "1899.00" in texts(pay) }
    }

    /** The agreement opens from its row, whose box starts ticked: unticked, the order is refused; a server refusal is shown. */
    @Test
    fun anOrderNeedsTheAgreementAndTheServersConsent() {
        val confirm = openConfirmOrder("""[{"courseId":"c1","materialIds":[]}]""")
        waitUntil("the priced order") { "课后托管" in texts(confirm) }
        val before = server.state.orders.size
        lastClickTime = 0
        tap(confirm, "报名协议")
        assertEquals("http://privacy.example/clause/buy", shadowOf(app).nextStartedActivity.getStringExtra("url"))

        tap(confirm, R.id.btnCheck)
        tap(confirm, "提交订单")
        assertEquals("请阅读同意勾选报名协议", ShadowToast.getTextOfLatestToast())

        tap(confirm, R.id.btnCheck)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the submit button takes one tap per 500 ms
        tap(confirm, "提交订单")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "课后托管已购买" }
        assertEquals(before, server.state.orders.size)
    }

    /** An unpaid order for 机器人编程 (1600.00), made through the app's API, its payment opened as Navigator opens it. */
    private fun openOrderPay(showDetail: Boolean): Pair<String, Activity> {
        loginParent()
        val order = runBlocking {
            GlobalContext.get().get<OrderApi>().createOrder("st1", "pk1", """[{"courseId":"c2","materialIds":[]}]""")
        }.data!!
        launch(UserActivity::class.java)
        lastClickTime = 0
        Navigator.getNavigator().getUserRouter.openOrderPay(order.orderId, order.orderNo, showDetail)
        val pay = launchNext()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the first load waits 300 ms
        waitUntil("the amount and the time left") {
            texts(pay).let { "1600.00" in it && it.any { t -> Regex("支付剩余时间 (30:00|29:\\d\\d)").matches(t) } }
        }
        return order.orderId!! to pay
    }

    /** The pay screen's rows under its countdown and amount: 3 Alipay, 5 WeChat Pay, 7 UnionPay, 8 the pay button. */
    private fun payRow(pay: Activity, index: Int): View = pay.findViewById<ViewGroup>(R.id.content).getChildAt(index)

    private fun status(id: String) = server.state.orders.first { it.id == id }.status

    /** J22: WeChat Pay answers paid, the server confirms it, and the pay screen closes with a success note. */
    @Test
    fun aParentPaysAnOrderWithWeChatPay() {
        val (id, pay) = openOrderPay(showDetail = false)
        assertEquals(View.GONE, payRow(pay, 7).visibility) // the app takes no UnionPay
        payRow(pay, 5).performClick()
        payRow(pay, 8).performClick()
        waitUntil("the request sent to WeChat") {
            shadowOf(app).registeredReceivers.any { it.broadcastReceiver is PayCenter.WXHandler.WXReceiver }
        }
        assertEquals("wx", server.state.orders.first { it.id == id }.channel)

        server.markPaid(id) // the payment WeChat reports to the backend
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp"
            bundle = Bundle().also {
                PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        val answer = launchNext()
        assertTrue(answer is WXPayEntryActivity)
        waitUntil("the verified payment") { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertTrue(pay.isFinishing && answer.isFinishing)
        assertEquals(1, status(id))
    }

    /** Alipay's unpaid answer is shown; a paid answer the server can't confirm asks to check again, and a confirmed one opens the order. */
    @Test
    fun alipayAnswersAreCheckedWithTheServer() {
        val (id, pay) = openOrderPay(showDetail = true) // Alipay is chosen first
        payRow(pay, 8).performClick()
        waitUntil("the unpaid answer") { ShadowToast.getTextOfLatestToast() == "用户已取消支付" }

        PayTask.nextResultStatus = "9000"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pay button takes one tap per 500 ms
        payRow(pay, 8).performClick()
        // The app checks with the server 2, 4, 7 and 11 seconds after the answer, and gives up at 16.
        waitUntil("the failed check", timeoutMs = 30_000) { texts(pay).any { it.startsWith("订单校验失败") } }
        assertEquals(0, status(id))

        server.markPaid(id)
        lastClickTime = 0
        tap(pay, "确认")
        waitUntil("the order's detail") { shadowOf(app).peekNextStartedActivity() != null }
        val detail = launchNext()
        assertTrue(detail is OrderDetailActivity && pay.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil("the paid order") { "已付款" in texts(detail) }
    }

    /** Alipay answers paid and the backend hears of it a second later: the app's check waits for it. */
    @Test
    fun aPaymentTheServerConfirmsASecondLaterIsPaid() {
        val (id, pay) = openOrderPay(showDetail = false)
        PayTask.nextResultStatus = "9000"
        Timer().schedule(1000) { server.markPaid(id) }
        payRow(pay, 8).performClick()
        waitUntil("the verified payment") { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertTrue(pay.isFinishing)
    }
}
