package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule as i_2
import refresh.LoadMoreView
import com.chad.library.adapter.base.BaseBinderAdapter as e_2

class MultiTypeAdapter : e_2(ArrayList()), i_2 {

    init {
        // Configures the load-more module and then disables a flag through setAnimationEnable, keeping the order
        // as written.
        loadMoreModule.loadMoreView = LoadMoreView()
        animationEnable = false

        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
}
