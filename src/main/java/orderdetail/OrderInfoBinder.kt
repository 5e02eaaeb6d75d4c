/*
 * Binds the order-info row of the order-detail list. The item's wrapped order goes to the layout
 * binding and is applied at once, and runCatching swallows any exception.
 */
package orderdetail

import app.ui.adapter.BindingItemBinder
import app.binding.OrderBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.order.item.OrderInfoItem as OrderInfo

class OrderInfoBinder:
    BindingItemBinder<OrderInfo,OrderBinding>(R.layout.adapter_user_order_detail_info){
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<OrderBinding>,
        data: OrderInfo,
    ) {
        runCatching {
            holder.dataBinding.apply {
                setOrder(data.order)
                executePendingBindings()
            }
        }
    }
}
