package home

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.ext.lastClickTime
import app.home.HomeItemMore
import app.home.HomeItemOne
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.SplashActivity
import com.ixbetor.ixbetor.ui.user.newsWeb.NewsWebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppTest
import java.time.Duration

@Config(qualifiers = "w360dp-h1600dp")
class HomeJobsTest : AppTest() {

    /** A signed-in start: the splash opens the home after its pause. */
    private fun openHome(): Activity {
        launch(SplashActivity::class.java)
        pass(2)
        return launchNext()
    }

    /** The home's list: the recycler view that holds the banner header. */
    private fun homeList(home: Activity): RecyclerView {
        var view: View = find(home.window.decorView) { it.id == R.id.banner_view }!!
        while (view !is RecyclerView) view = view.parent as View
        return view
    }

    private fun newsIds(list: RecyclerView) =
        (list.adapter as MultiTypeAdapter).data.mapNotNull { (it as? HomeItemOne)?.news?.id ?: (it as? HomeItemMore)?.link?.id }

    /** Taps the row or button that holds this text. */
    private fun tapItem(activity: Activity, text: String) {
        idle()
        var view = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        lastClickTime = 0 // the user's taps come further apart than the 300 ms that starts ignore
        view.performClick()
        idle()
    }

    /** Drags the view up by half its height, as a finger would. */
    private fun pullUp(view: View) {
        idle()
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height * 0.8f
        fun send(action: Int, i: Int) = view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, x, y - i * view.height * 0.05f, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        pass(1)
        send(MotionEvent.ACTION_UP, 10)
        pass(1)
    }

    /** Lets the app's timers run this long (the first load of a screen waits 300 ms). */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /** J14: a signed-in parent's home shows the child's card and the news, and loads the next page. */
    @Test
    fun parentHomeShowsChildrenAndPagesTheNews() {
        @Suppress("UNCHECKED_CAST")
        val news = server.state.news as MutableList<Map<String, Any?>>
        (3..12).forEach { news += news[0] + mapOf("id" to "n$it", "brief" to "简讯$it", "sequence" to it) }
        loginParent()
        val home = openHome()
        val list = homeList(home)
        waitUntil("the child and the first page") { "李小明三年级2" in texts(home) && newsIds(list).size == 10 }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pullUp(list.parent as View)
        waitUntil("the second page") { newsIds(list).size == 12 }
        assertEquals(listOf("n1", "n2") + (3..12).map { "n$it" }, newsIds(list))

        list.scrollToPosition(0)
        tapItem(home, "李小明三年级2")
        assertEquals("st1", nextStarted().extras!!.getParcelable<com.ixbetor.ixbetor.domains.Student>("student")!!.id)
        tapItem(home, "课表")
        assertTrue(nextStarted().component!!.className.endsWith("WeekPlanActivity"))
    }

    /** J15: a news row opens its article, whose HTML the page shows under the news title. */
    @Test
    fun aNewsRowOpensItsArticle() {
        loginParent()
        val home = openHome()
        waitUntil("the news") { "托管与特色课程全面开放" in texts(home) }
        tapItem(home, "托管与特色课程全面开放")
        val article = launchNext()
        assertTrue(article is NewsWebActivity)
        pass(1)
        val web = find(article.window.decorView) { it is WebView } as WebView
        waitUntil("the article") { shadowOf(web).lastLoadData?.data?.contains("请家长在应用内") == true }
        assertTrue("秋季课后服务开始报名" in texts(article))
    }
}
