/*
 * Multi-type RecyclerView adapter. Item classes are registered with their binders, and thin
 * wrappers over the base adapter replace, append or change rows. Load-more is on by default with a
 * custom footer view.
 */
package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import refresh.LoadMoreView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import androidx.recyclerview.widget.DiffUtil

class MultiTypeAdapter : BaseBinderAdapter(ArrayList()), LoadMoreModule {

    init {
        // Configures the load-more module and then disables a flag through setAnimationEnable, keeping the order
        // as written.
        loadMoreModule.loadMoreView = LoadMoreView()
        animationEnable = false

        // Load-more fires on its own when the list reaches its end.
        loadMoreModule.isAutoLoadMore = true
        // A first page that doesn't fill the screen won't trigger load-more.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * 注册条目类型及其 binder
     */
    fun <T : Any> register(clazz: Class<out T>, binder: BaseItemBinder<T, *>, callback: DiffUtil.ItemCallback<T>? = null) {
        addItemBinder(clazz, binder, callback)
    }

    /**
     * 替换全部条目
     */
    fun setItems(items: Collection<Any>) = setList(items)

    /**
     * 追加加载更多得到的一页条目
     */
    fun setFooter(items: Collection<Any>) = addData(items)

    /**
     * 替换一个条目（下标不含头部）
     */
    fun setItem(index: Int, item: Any) = setData(index, item)

    /**
     * Lets callers write adapter[i] = item, the same as setItem.
     */
    operator fun set(index: Int, item: Any) = setData(index, item)
}
