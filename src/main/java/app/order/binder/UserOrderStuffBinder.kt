/*
 * Binds a course material row by setting its material on the data binding and flushing the binding
 * at once.
 */
package app.order.binder

import app.binding.CourseMaterialBindingBase
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.course.CourseMaterialWithTag

class UserOrderStuffBinder :
    BindingItemBinder<CourseMaterialWithTag, CourseMaterialBindingBase>(R.layout.adapter_user_order_item_stuff) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CourseMaterialBindingBase>,
        data: CourseMaterialWithTag
    ) {
        // runCatching puts any binding exception into an unused Result, so a failing bind is not
        // reported.
        holder.dataBinding.runCatching {
            courseMaterial = data.material
            executePendingBindings()
        }
    }
}
