/*
 * Checks the app's finish-refresh helpers on a SmartRefreshLayout whose flags a small subclass
 * exposes. With both refresh callbacks set, pull-to-refresh stays on. A finish with no more data
 * marks the footer. A later finish with more data clears that mark and turns load-more back on,
 * even after it was switched off.
 */
package refresh

import android.content.Context
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class RefreshLayoutTest : AppTest() {

    private class Probe(context: Context) : SmartRefreshLayout(context) {
        val refreshEnabled get() = mEnableRefresh
        val loadMoreEnabled get() = mEnableLoadMore
        val noMoreData get() = mFooterNoMoreData
    }

    @Test
    fun aListKeepsPullToRefreshAndAReloadWithMorePagesOpensLoadMoreAgain() {
        val layout = Probe(RuntimeEnvironment.getApplication())
        layout.onRefreshListener {}
        layout.setOnRefreshAction {}
        assertTrue(layout.refreshEnabled)

        layout.finishRefreshing(noMoreData = true)
        assertTrue(layout.noMoreData)

        layout.setEnableLoadMore(false)
        layout.finishRefreshing(noMoreData = false)
        assertFalse(layout.noMoreData)
        assertTrue(layout.loadMoreEnabled)
    }
}
