/*
 * Binds one pick-up record row by handing the item's record to the data-binding layout and
 * flushing it at once, so the row shows the values during this adapter pass.
 */
package ui.teacher.pickuprecord

import app.binding.PickUpRecordBinding2 as PickUpRecordBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import item.PickUpRecordItem

class TorlaBexRecordBinder : BindingItemBinder<PickUpRecordItem, PickUpRecordBinding>(
    R.layout.adapter_teacher_pick_up_record_item
) {

    /**
     * runCatching swallows any exception from assigning or executing the binding, so convert never
     * throws back into the adapter.
     */
    override fun convert(holder: BinderDataBindingHolder<PickUpRecordBinding>, data: PickUpRecordItem) {
        val binding = holder.dataBinding
        runCatching {
            binding.record = data.record
            binding.executePendingBindings()
        }
    }

}
