/*
 * Layout ids for the loading and empty pages, kept together for the load-state setup.
 */
package res

import com.ixbetor.ixbetor.R

/**
 * 加载状态页面的布局
 */
object LoadLayouts {
    val LOADING = R.layout.load_state_loading
    val EMPTY_STATE = R.layout.load_state_empty
}
