package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 条目点击
 */
inline fun MultiTypeAdapter.setOnItemClick(
        crossinline block: (MultiTypeAdapter, View, Int) -> Unit
) {
    // The cast holds because this listener is only registered on a MultiTypeAdapter.
    setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
        block(adapter as MultiTypeAdapter, view, position)
    }

}

/**
 * 子控件点击
 */
inline fun MultiTypeAdapter.setOnItemChildClick(
    crossinline block: (MultiTypeAdapter, View, Int) -> Unit
) {
    // Same cast as the item click; block gets the adapter as its first argument.
    setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
        block(adapter as MultiTypeAdapter, view, position)
    }

}
