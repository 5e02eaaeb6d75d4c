/*
 * Sets up the libraries the app relies on, in one call. The utility library gets the Application,
 * the load-state pages are registered, and every SmartRefreshLayout made afterwards gets the app's
 * load-more view as its default footer. init reads AppContext.application, so it can only run once
 * that is set.
 */
package startup

import app.loadstate.registerCallbacks
import app.state.AppContext
import android.view.View
import com.blankj.utilcode.util.Utils
import com.ixbetor.ixbetor.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper

/**
 * Library setup run by BaseApplication once Koin has started.
 */
object AppStartup {
    fun init() {
        // AndroidUtilCode's activity and app-status helpers need the Application.
        Utils.init(AppContext.application)
        // The loading, empty and error pages that every screen's load target shows.
        registerCallbacks()
        // The lists load more through SmartRefreshLayout, which needs a footer to do so (without
        // one, finishing the last page recurses): the app's load-more view, hidden at the end.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            object : RefreshFooterWrapper(View.inflate(context, R.layout.load_more_view, null)) {
                // Returning true tells SmartRefreshLayout that this footer supports the
                // no-more-data state; the inflated view itself is not changed here.
                override fun setNoMoreData(noMoreData: Boolean) = true
            }
        }
    }
}
