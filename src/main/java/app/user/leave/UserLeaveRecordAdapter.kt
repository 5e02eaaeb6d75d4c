/*
 * Binds the record of each LeaveRecordItem into a user leave-record row through data binding.
 */
package app.user.leave

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

import app.binding.LeaveRecordItemBinding
import app.ui.adapter.BindingItemBinder
import app.leaverecord.LeaveRecordItem

class UserLeaveRecordAdapter : BindingItemBinder<LeaveRecordItem, LeaveRecordItemBinding>(R.layout.adapter_user_leave_records_item) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<LeaveRecordItemBinding>, data: LeaveRecordItem) {
        // Binding failures are swallowed here, and executePendingBindings makes the row render now
        // rather than on the next frame.
        runCatching {
            holder.dataBinding.apply {
                setLeaveRecord(data.record)
            }.executePendingBindings()
        }
    }
}
