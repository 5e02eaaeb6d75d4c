/*
 * Robolectric tests of CommonWebActivity, opened through Navigator.openWebPage once UserActivity
 * has started. A link is loaded as a URL, and the title the page reports replaces the title given.
 * Text that is not a link is loaded as HTML data and keeps the given title. Titles are fed in by
 * calling the WebView's chrome client directly.
 */
package ui.web

import android.webkit.WebView
import app.client.Navigator
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.web.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class CommonWebJobsTest : AppTest() {

    private fun openWebPage(title: String, url: String): CommonWebActivity {
        launch(UserActivity::class.java)
        return launchBy { Navigator.getNavigator().openWebPage(title, url) } as CommonWebActivity
    }

    /**
     * Finds the first WebView in the window; the cast fails the test if there is none.
     */
    private fun CommonWebActivity.webView() = find(window.decorView) { it is WebView } as WebView

    /** J08: a link loads in the page, whose title then takes the place of the one given. */
    @Test
    fun j08_aLinkLoadsAndTakesThePageTitle() {
        val web = openWebPage("隐私政策", "http://privacy.vendor.example/clause/privacy")
        assertTrue("隐私政策" in texts(web))
        val view = web.webView()
        assertEquals("http://privacy.vendor.example/clause/privacy", shadowOf(view).lastLoadedUrl)

        shadowOf(view).webChromeClient!!.onReceivedTitle(view, "隐私政策全文")
        waitUntil("the page's title") { "隐私政策全文" in texts(web) }
    }

    /** J08: text that is no link, such as a message's content, loads as an HTML page and keeps the given title. */
    @Test
    fun j08_htmlContentLoadsAsAPageAndKeepsItsTitle() {
        val web = openWebPage("国庆放假通知", "<p>10月1日至7日放假，课后服务暂停。</p>")
        val view = web.webView()
        // Robolectric records loadData calls in lastLoadData, so text that is not a link goes
        // through loadData rather than loadUrl.
        val page = shadowOf(view).lastLoadData
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.contains("<body><p>10月1日至7日放假，课后服务暂停。</p></body>"))

        shadowOf(view).webChromeClient!!.onReceivedTitle(view, "about:blank")
        // Runs the queued main-thread work first, so the check that the title is absent can't pass
        // only because a title update hasn't run yet.
        idle()
        assertTrue("国庆放假通知" in texts(web))
        assertTrue("about:blank" !in texts(web))
    }
}
