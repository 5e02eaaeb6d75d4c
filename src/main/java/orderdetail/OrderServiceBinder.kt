/*
 * Renders the order's service row. The OrderService item is never read, so the row shows only what
 * its layout defines, and binding just flushes pending changes inside runCatching.
 */
package orderdetail

import app.ui.adapter.BindingItemBinder
import app.binding.PlainViewBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.order.item.OrderServiceItem as OrderService

class OrderServiceBinder:
    BindingItemBinder<OrderService,PlainViewBinding>(R.layout.adapter_user_order_detail_service) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<PlainViewBinding>,
        data: OrderService,
    ) {
        runCatching {
            holder.dataBinding.apply {
                executePendingBindings()
            }
        }
    }
}
