package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Sets a refresh listener; the caller's block runs after load more is disabled.
 */
fun SmartRefreshLayout.onRefreshListener(block: () -> Unit) {
    setOnRefreshListener {
        // Load more stays off while refreshing
        setEnableLoadMore(false)

        block()
    }
}
