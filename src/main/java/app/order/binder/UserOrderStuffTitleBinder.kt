/*
 * Binds the material title row; no field of the CourseMaterialTitle item reaches the binding, and
 * only pending bindings are flushed.
 */
package app.order.binder

import app.binding.EmptyTextBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.course.CourseMaterialTitle

class UserOrderStuffTitleBinder :
    BindingItemBinder<CourseMaterialTitle, EmptyTextBinding>(R.layout.adapter_user_order_item_stuff_title) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<EmptyTextBinding>,
        data: CourseMaterialTitle
    ) {
        // Any exception from the flush is kept in a discarded Result.
        holder.dataBinding.runCatching {
            executePendingBindings()
        }
    }
}
