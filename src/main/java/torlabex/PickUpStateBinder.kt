/*
 * Binds a ScanResultEntry row: the status view's background comes from the item's statusImage,
 * then the item goes into the binding and bindings are flushed. runCatching drops any exception
 * thrown during these steps.
 */
package torlabex

import app.binding.PickUpStateBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.wrapper.ScanResultEntry

class PickUpStateBinder : BindingItemBinder<ScanResultEntry, PickUpStateBinding>(R.layout.adapter_teacher_pick_up_state) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<PickUpStateBinding>, data: ScanResultEntry) {
        holder.dataBinding.runCatching {
            statusView.setBackgroundResource(data.item.statusImage)
            scanResultEntry = data.item
            executePendingBindings()
        }
    }
}
