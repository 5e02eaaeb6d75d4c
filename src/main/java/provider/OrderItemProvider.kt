/*
 * Binds the order held by an OrderItem to the row layout and flushes at once, so a recycled row
 * shows the new order before it is drawn.
 */
package provider

import app.binding.AdapterUserOrderListItemBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import model.OrderItem

/**
 * One row of the order list; the list's fragment handles its action buttons.
 */
class OrderItemProvider :
    BindingItemBinder<OrderItem, AdapterUserOrderListItemBinding>(R.layout.adapter_user_order_list_item) {

    override fun convert(holder: BinderDataBindingHolder<AdapterUserOrderListItemBinding>, data: OrderItem) {
        holder.dataBinding.run {
            order = data.order
            executePendingBindings()
        }
    }
}
