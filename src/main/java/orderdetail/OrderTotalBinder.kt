/*
 * Binds the totals row of the order-detail list by passing the item's wrapped order to its layout
 * binding and flushing it at once. Any exception raised while binding is swallowed.
 */
package orderdetail

import app.ui.adapter.BindingItemBinder
import app.binding.OrderBinding2
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.order.item.OrderTotalItem as OrderTotal

class OrderTotalBinder:
    BindingItemBinder<OrderTotal,OrderBinding2>(R.layout.adapter_user_order_detail_total) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<OrderBinding2>,
        data: OrderTotal,
    ) {
        runCatching {
            holder.dataBinding.apply {
                setOrder(data.order)
                executePendingBindings()
            }
        }
    }
}
