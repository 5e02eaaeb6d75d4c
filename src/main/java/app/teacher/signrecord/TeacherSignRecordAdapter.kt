/*
 * Binds the item of each SignRecordHolder into a teacher sign-record row layout through data
 * binding.
 */
package app.teacher.signrecord

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

import app.binding.SignRecordItemBinding
import app.ui.adapter.BindingItemBinder
import app.sign.holder.SignRecordHolder as SignRecordItem

class TeacherSignRecordAdapter : BindingItemBinder<SignRecordItem, SignRecordItemBinding>(R.layout.adapter_teacher_sign_record_item) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<SignRecordItemBinding>, data: SignRecordItem) {
        // Any exception thrown while binding is caught and dropped, so a bad row stays unbound
        // instead of crashing the list.
        runCatching {
            holder.dataBinding.apply {
                signRecord = data.item
            }.executePendingBindings()
        }
    }
}
