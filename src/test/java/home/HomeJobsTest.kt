/*
 * Tests the parent's home screen and the news article screen against the test server: paging the
 * news list, the error page after a failed refresh, opening an article, and the add card for a
 * parent with no children. The home's list is found through its banner header. News ids are read
 * straight from the adapter's data, so paging checks don't depend on which rows are scrolled into
 * view. Pulls on the list's parent start a refresh or a load-more.
 */
package home

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.content.Intent
import androidx.core.os.bundleOf
import app.home.HomeAdd
import app.home.HomeChildren
import app.home.HomeItemMore
import app.home.HomeItemOne
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.ui.user.newsWeb.NewsWebActivity
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.StandInServer
import testsupport.AppTest

@Config(qualifiers = "w360dp-h1600dp")
class HomeJobsTest : AppTest() {

    /** The home's list: the recycler view that holds the banner header. */
    private fun homeList(home: Activity): RecyclerView {
        // Walks up from the banner to its first RecyclerView ancestor; the cast throws if there is
        // none.
        var view: View = find(home.window.decorView) { it.id == R.id.banner_view }!!
        while (view !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Keeps only news items, in adapter order: single items by their news id and multi-picture
     * items by their link id.
     */
    private fun newsIds(list: RecyclerView) =
        (list.adapter as MultiTypeAdapter).data.mapNotNull { (it as? HomeItemOne)?.news?.id ?: (it as? HomeItemMore)?.link?.id }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /** J14: a signed-in parent's home shows the child's card and the news, loads the next page, and a pull-down starts again at the first. */
    @Test
    fun parentHomeShowsChildrenAndPagesTheNews() {
        @Suppress("UNCHECKED_CAST")
        val news = server.state.news as MutableList<Map<String, Any?>>
        (3..12).forEach { news += news[0] + mapOf("id" to "n$it", "brief" to "简讯$it", "sequence" to it) }
        loginParent()
        val home = launchHome()
        val list = homeList(home)
        waitUntil("the child and the first page") { "李小明三年级2" in texts(home) && newsIds(list).size == 10 }

        // Scrolls to the end and pulls up (1) to load more; -1 pulls down to refresh.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pull(list.parent as View, 1)
        waitUntil("the second page") { newsIds(list).size == 12 }
        assertEquals(listOf("n1", "n2") + (3..12).map { "n$it" }, newsIds(list))
        list.scrollToPosition(0)
        // A refresh goes back to the first page, and a load-more after it gives the second page
        // again rather than a third.
        pull(list.parent as View, -1)
        waitUntil("the first page again") { newsIds(list).size == 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pull(list.parent as View, 1)
        waitUntil("its second page again") { newsIds(list).size == 12 }

        list.scrollToPosition(0)
        afterTheStartGuard()
        tapHolder(home, "李小明三年级2")
        // The child card starts the next screen with the Student as a parcelable extra.
        assertEquals("st1", nextStarted().extras!!.getParcelable<Student>("student")!!.id)
        afterTheStartGuard()
        tapHolder(home, "课表")
        assertTrue(nextStarted().component!!.className.endsWith("WeekPlanActivity"))
    }

    /** J14: a refresh that fails shows the error page in place of the home, and a tap on it loads the home again. */
    @Test
    fun aFailedRefreshShowsTheErrorPageAndATapLoadsTheHome() {
        loginParent()
        val home = launchHome()
        val list = homeList(home)
        waitUntil("the home") { newsIds(list).size == 2 }
        // The sessions are copied before the server stops, so the new server still knows the
        // logged-in parent.
        val sessions = server.state.sessions.toMap()
        server.stop()
        pull(list.parent as View, -1)
        waitUntil("the error page") { "网络似乎不给力\n再试试吧~" in texts(home) && "李小明三年级2" !in texts(home) }

        // Starts the new server on the same port the app's base-URL property names.
        server = StandInServer().start(URI(System.getProperty("app.api.baseUrl")).port)
        server.state.sessions += sessions
        // Tapping the error page loads the home again from the new server.
        tapHolder(home, "网络似乎不给力\n再试试吧~")
        waitUntil("the home again") { "李小明三年级2" in texts(home) && newsIds(list).size == 2 }
    }

    /** J15: a news row opens its article, whose HTML the page shows under the news title. */
    @Test
    fun aNewsRowOpensItsArticle() {
        loginParent()
        val home = launchHome()
        waitUntil("the news") { "托管与特色课程全面开放" in texts(home) }
        val article = launchBy { tapHolder(home, "托管与特色课程全面开放") }
        assertTrue(article is NewsWebActivity)
        passTime(1)
        // The article's HTML is loaded into this WebView as data, and Robolectric records the last
        // load for the check below.
        val web = find(article.window.decorView) { it is WebView } as WebView
        waitUntil("the article") { shadowOf(web).lastLoadData?.data?.contains("请家长在应用内") == true }
        assertTrue("秋季课后服务开始报名" in texts(article))
    }

    /** J14: a parent without children gets the add card in their place, and it opens the add screen. */
    @Test
    fun aParentWithoutChildrenGetsTheAddCard() {
        loginParent("13900000009")
        val home = launchHome()
        val list = homeList(home)
        waitUntil("the home") { newsIds(list).size == 2 }
        val adapter = list.adapter as MultiTypeAdapter
        assertTrue(adapter.data.none { it is HomeChildren })
        afterTheStartGuard()
        // Adapter positions count the header rows, so the add card's position is its index in the
        // data plus headerLayoutCount.
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + adapter.data.indexOfFirst { it is HomeAdd })!!.itemView.performClick()
        assertTrue(nextStarted().component!!.className.endsWith("AddChildrenActivity"))
    }

    /** J15: an article the server can't give shows the error page; a tap on it tries again, and an article that is a link loads that page. */
    @Test
    fun anArticleThatFailsShowsTheErrorPageAndARetryLoadsItsLink() {
        @Suppress("UNCHECKED_CAST")
        val news = server.state.news as MutableList<Map<String, Any?>>
        // Without content, the server can't give the article, and the screen shows the error page.
        news[0] = news[0] - "content"
        val article = launch(NewsWebActivity::class.java, Intent(app, NewsWebActivity::class.java).putExtras(bundleOf("id" to "n1", "type" to 0)))
        val web = find(article.window.decorView) { it is WebView } as WebView
        passTime(1)
        waitUntil("the error page") { "网络似乎不给力\n再试试吧~" in texts(article) }

        // The content is now a URL, so the retry loads it as a link rather than as HTML.
        news[0] = news[0] + ("content" to "https://news.app.example/n1")
        tapHolder(article, "网络似乎不给力\n再试试吧~")
        waitUntil("the linked page") { shadowOf(web).lastLoadedUrl == "https://news.app.example/n1" }
    }
}
