/*
 * Binds the top row of the order-detail list. The layout receives the wrapped order, and
 * setGenderIcon chooses the avatar image's icon from the student's gender, all inside runCatching.
 */
package orderdetail

import app.ui.adapter.BindingItemBinder
import app.binding.OrderItemBindingBase
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon
import app.order.item.OrderTopItem as OrderTop

class OrderTopBinder:
    BindingItemBinder<OrderTop,OrderItemBindingBase>(R.layout.adapter_user_order_detail_top) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<OrderItemBindingBase>,
        data: OrderTop,
    ) {
        runCatching {
            holder.dataBinding.apply {
                setOrder(data.order)
                avatarImg.setGenderIcon(data.order.studentGender)
                // The bindings are flushed now so the row shows this order before it is drawn.
                executePendingBindings()
            }
        }
    }
}
