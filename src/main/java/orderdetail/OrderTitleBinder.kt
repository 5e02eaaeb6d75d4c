/*
 * Binds a title row of the order-detail list from a TextSource. The row's root view gets the
 * item's background resource, and the item itself is handed to the layout.
 */
package orderdetail

import app.ui.adapter.BindingItemBinder
import app.binding.SimpleItemBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.order.item.TextSource

class OrderTitleBinder:
    BindingItemBinder<TextSource,SimpleItemBinding>(R.layout.adapter_user_order_detail_title) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<SimpleItemBinding>,
        data: TextSource,
    ) {
        // Unlike sibling binders, executePendingBindings() is not called here after binding.
        runCatching {
            holder.dataBinding.apply {
                // This background is set directly on the view rather than through the layout, so
                // it takes effect immediately.
                root.setBackgroundResource(data.backgroundRes)
                setItem(data)
            }
        }
    }
}
