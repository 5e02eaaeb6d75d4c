/*
 * Lets the pickup list's multi-type adapter draw PickUpRecordItem rows.
 */
package ui.pickuprecord

import app.binding.PickUpRecordBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import item.PickUpRecordItem

/**
 * A parent's pickup record row (layout adapter_user_pick_up_record_item).
 */
class PickUpRecordBinder : BindingItemBinder<PickUpRecordItem, PickUpRecordBinding>(R.layout.adapter_user_pick_up_record_item) {
    override fun convert(holder: BinderDataBindingHolder<PickUpRecordBinding>, data: PickUpRecordItem) {
        // Only the record inside the item reaches the layout.
        holder.dataBinding.setPickUpRecord(data.record)
        // Bindings run at once, so a recycled row never shows the record it held before;
        // exceptions are not caught here.
        holder.dataBinding.executePendingBindings()
    }
}
