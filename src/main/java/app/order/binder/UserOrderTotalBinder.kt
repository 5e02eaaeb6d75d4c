/*
 * Binds the total row of an order by putting the item's course detail on the binding and flushing
 * it immediately.
 */
package app.order.binder

import app.binding.CourseDetailItemBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.course.CourseDetailItem

class UserOrderTotalBinder :
    BindingItemBinder<CourseDetailItem, CourseDetailItemBinding>(R.layout.adapter_user_order_item_total) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CourseDetailItemBinding>, data: CourseDetailItem
    ) {
        // runCatching swallows a failing bind, so a failure here leaves no trace.
        holder.dataBinding.runCatching {
            courseDetail = data.detail
            executePendingBindings()
        }
    }
}
