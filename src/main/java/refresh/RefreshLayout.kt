package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Re-enables load more, which the refresh listener turns off, before finishing the load-more
 * state.
 */
fun SmartRefreshLayout.finishRefreshing(noMoreData: Boolean = false, failed: Boolean = false) {
    setEnableLoadMore(true)
    if (noMoreData) {
        finishLoadMoreWithNoMoreData()
    } else {
        // finishLoadMore never clears a no-more state, so a reload that has more pages clears it.
        setNoMoreData(false)
        // A failed load is reported as unsuccessful so the footer can show its failure state.
        finishLoadMore(!failed)
    }
}

/**
 * The block runs on load more, not on pull-to-refresh.
 */
fun SmartRefreshLayout.setOnRefreshAction(block: () -> Unit) {
    setOnLoadMoreListener {
        block()
    }
}
