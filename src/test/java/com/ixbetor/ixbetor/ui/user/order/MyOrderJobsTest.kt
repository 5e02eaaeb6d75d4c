/*
 * Tests the parent's order list by status tab, cancelling and deleting an order, a refused cancel,
 * the order detail and a refund request. Orders are created through OrderApi from the Koin
 * container and checked against server.state, so the assertions cover both what the screens show
 * and what the server stored. The list screen holds one child fragment per tab, tagged "f" plus
 * the tab index; page finds that fragment, and row and tapIn search within a page. Navigator
 * ignores a start within 300 ms of the last one, so lastClickTime is reset before each start a
 * test expects.
 */
package com.ixbetor.ixbetor.ui.user.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.OrderApi
import app.client.Navigator
import app.ext.lastClickTime
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.user.coursedetail.CourseDetailActivity
import com.ixbetor.ixbetor.ui.user.order.detail.OrderDetailActivity
import com.ixbetor.ixbetor.ui.user.order.services.OrderServiceReturnActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.time.Duration

@Config(qualifiers = "w360dp-h1600dp")
class MyOrderJobsTest : AppTest() {

    /** The parent orders 机器人编程 for 李小明 through the app's API; the seed holds his paid order o1. */
    private fun createOrder(): String = runBlocking {
        // Blocks until the server answers. The `!!` fails the test if no order id comes back. A
        // new order is unpaid, so it shows on the unpaid tab.
        GlobalContext.get().get<OrderApi>().createOrder("st1", "pk1", """[{"courseId":"c2","materialIds":[]}]""")
    }.data!!.orderId!!

    /**
     * The index selects the first tab shown, as these tests use them: 0 all, 1 unpaid, 2 paid, 3
     * cancelled.
     */
    private fun openMyOrders(index: Int): Activity {
        launch(UserActivity::class.java)
        lastClickTime = 0 // Navigator drops a start within 300 ms of the last one
        Navigator.getNavigator().getUserRouter.openMyOrders(index)
        return launchNext().also { pastFirstLoad() }
    }

    /** The list page of this tab, once it is shown. */
    private fun page(orders: Activity, index: Int): View =
        (orders as AppActivity).currentFragment!!.childFragmentManager.findFragmentByTag("f$index")!!.requireView()

    /** The order row of the page that shows this text. */
    private fun row(page: View, text: String): View = find(page) { v ->
        v.parent is RecyclerView && find(v) { it is TextView && it.text == text } != null
    }!!

    /** Starts the screen that a tap in the list opens. */
    private fun launchFrom(tapInList: () -> Unit): Activity {
        lastClickTime = 0 // Navigator drops a start within 300 ms of the last one
        tapInList()
        idle()
        return launchNext()
    }

    /**
     * Clicks the first view with this id that is shown, so hidden views carrying the same id are
     * skipped.
     */
    private fun tapIn(view: View, id: Int) {
        find(view) { it.id == id && it.isShown }!!.performClick()
        idle()
    }

    /** J23: the all tab lists both orders; the unpaid tab cancels one, the cancelled tab deletes it; back on all, the list is fresh. */
    @Test
    fun aParentListsOrdersByStatusThenCancelsAndDeletesOne() {
        loginParent()
        val id = createOrder()
        val orders = openMyOrders(0)
        // Pages load asynchronously, so the test waits until the all tab shows both the new unpaid
        // order and the paid one.
        waitUntil("both orders") { textsOf(page(orders, 0)).containsAll(listOf("待付款", "已付款")) }

        // Switching tabs creates page 1, and pastFirstLoad lets its first load through before the
        // wait.
        tap(orders, "待付款")
        pastFirstLoad()
        waitUntil("the unpaid order alone") { "待付款" in textsOf(page(orders, 1)) }
        assertFalse("已付款" in textsOf(page(orders, 1)))
        tapIn(page(orders, 1), R.id.action_cancel)
        // Cancel goes through a confirm dialog, and only 确认 sends it.
        tap(orders, "确认")
        waitUntil("the cancelled order off the unpaid tab") { "待付款" !in textsOf(page(orders, 1)) }
        // On the server, status 2 is cancelled.
        assertEquals(2, server.state.orders.first { it.id == id }.status)

        tap(orders, "已取消")
        pastFirstLoad()
        waitUntil("the cancelled order") { "删除订单" in textsOf(page(orders, 3)) }
        tapIn(page(orders, 3), R.id.action_delete)
        tap(orders, "确认")
        waitUntil("the deleted order gone") { "删除订单" !in textsOf(page(orders, 3)) }
        assertTrue(server.state.orders.first { it.id == id }.deleted)

        tap(orders, "全部")
        // The all tab reloads on return, so the deleted order is gone and the paid one remains.
        waitUntil("the all tab reloaded") { textsOf(page(orders, 0)).let { "已付款" in it && "待付款" !in it } }
    }

    /** A cancel the server refuses (the order was paid meanwhile) is shown and keeps the row. */
    @Test
    fun aRefusedCancelKeepsTheOrder() {
        loginParent()
        val id = createOrder()
        val orders = openMyOrders(1)
        waitUntil("the unpaid order") { "取消订单" in textsOf(page(orders, 1)) }
        // The order becomes paid on the server after its row was shown, so the cancel sent from
        // the screen is refused.
        server.markPaid(id)
        tapIn(page(orders, 1), R.id.action_cancel)
        tap(orders, "确认")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该订单不能取消" }
        assertTrue("取消订单" in textsOf(page(orders, 1)))
        // Status 1 shows that the server kept the order paid.
        assertEquals(1, server.state.orders.first { it.id == id }.status)
    }

    /** J24: a row opens the order's detail: its number, courses, materials and payment; its course opens read-only, its service row the help. */
    @Test
    fun aParentViewsAnOrdersDetail() {
        loginParent()
        val orders = openMyOrders(0)
        waitUntil("the paid order") { "已付款" in textsOf(page(orders, 0)) }
        // launchFrom resets lastClickTime, clicks the row and idles, then launches the started
        // detail.
        val detail = launchFrom { row(page(orders, 0), "已付款").performClick() }
        assertTrue(detail is OrderDetailActivity)
        pastFirstLoad()
        waitUntil("the order's detail") {
            texts(detail).containsAll(listOf("2025090110000001", "秋季课后服务", "课后托管", "作业本", "1215.00"))
        }

        // Reset again because the course row starts another activity through Navigator.
        lastClickTime = 0
        row(detail.window.decorView, "课后托管").performClick()
        val course = shadowOf(app).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component!!.className)
        assertEquals("c1", course.getStringExtra("id"))
        // The course opens with onlyShow set, the read-only mode.
        assertTrue(course.getBooleanExtra("onlyShow", false))

        val rows = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The last child of the detail's list is the service row. Clicking it shows the help on
        // this same screen.
        rows.getChildAt(rows.childCount - 1).performClick()
        idle()
        assertTrue("售后帮助" in texts(detail))
    }

    /** J25: a paid order's refund request sends the typed reason; an empty reason is refused. */
    @Test
    fun aParentRequestsARefundWithAReason() {
        loginParent()
        val orders = openMyOrders(2)
        waitUntil("the paid order") { "申请退款" in textsOf(page(orders, 2)) }
        val refund = launchFrom { tapIn(page(orders, 2), R.id.action_return) }
        assertTrue(refund is OrderServiceReturnActivity)
        val form = refund.findViewById<ViewGroup>(R.id.content)!!
        // The form's children are used by index: 0 is the reason field and 1 is the submit button.
        val submit = form.getChildAt(1)

        submit.performClick()
        idle()
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast())
        // The empty reason is refused on the screen, and the order stays paid (status 1).
        assertEquals(1, server.state.orders.first { it.id == "o1" }.status)

        (form.getChildAt(0) as EditText).setText("孩子转学")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the submit button takes one tap per 500 ms
        submit.performClick()
        // On the server, status 3 marks a refund request, and the typed reason is stored with it.
        waitUntil("the refund request") { server.state.orders.first { it.id == "o1" }.status == 3 }
        assertEquals("孩子转学", server.state.orders.first { it.id == "o1" }.reason)
        waitUntil("the refund screen closed") { refund.isFinishing }
    }
}
