/*
 * Draws the title row by setting the root's background from the row's own resource id, then
 * binding the row as item. Bindings are flushed at once, so a recycled view shows the new title
 * and background together.
 */
package orderbinder

import app.binding.ItemTextBinding
import app.model.order.ConfirmOrderTitle
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The course pack's title row, on the background the row names.
 */
class ConfirmOrderTitleBinder :
    BindingItemBinder<ConfirmOrderTitle, ItemTextBinding>(R.layout.adapter_user_confirm_order_title) {

    override fun convert(holder: BinderDataBindingHolder<ItemTextBinding>, data: ConfirmOrderTitle) {
        holder.dataBinding.run {
            root.setBackgroundResource(data.background)
            setItem(data)
            executePendingBindings()
        }
    }
}
