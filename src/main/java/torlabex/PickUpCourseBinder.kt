/*
 * Binds a ScanResultItem row by putting its item into the scanResult binding variable and flushing
 * bindings at once. runCatching drops any exception thrown while binding, so a failing row stays
 * as it was.
 */
package torlabex

import app.binding.ScanResultBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.wrapper.ScanResultItem

class PickUpCourseBinder : BindingItemBinder<ScanResultItem, ScanResultBinding>(R.layout.adapter_teacher_pick_up_course) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<ScanResultBinding>, data: ScanResultItem) {
        holder.dataBinding.runCatching {
            scanResult = data.item
            executePendingBindings()
        }
    }
}
