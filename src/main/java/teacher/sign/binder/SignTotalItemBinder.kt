/*
 * Fills a row from a sign record holder: convert writes the holder's item into the row's data
 * binding inside runCatching, so any exception it throws is dropped.
 */
package teacher.sign.binder

import app.binding.SignTotalItemBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.sign.holder.SignRecordHolder as SignTotalItem

class SignTotalItemBinder :
    BindingItemBinder<SignTotalItem, SignTotalItemBinding>(R.layout.adapter_teacher_sign_total_item) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<SignTotalItemBinding>, data: SignTotalItem) {
        val binding = holder.dataBinding
        runCatching {
            binding.signTotal = data.item
            // Applies the binding right away, so a reused row shows the new item before it is
            // drawn.
            binding.executePendingBindings()
        }
    }
}
