/*
 * Fills a row from a sign total item: convert writes its signTotal into the row's data binding
 * inside runCatching, so any exception it throws is dropped.
 */
package teacher.sign.binder

import app.binding.SignTotalBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import teacher.sign.item.SignTotalItem as SignTotalTime

class SignTotalTimeBinder :
    BindingItemBinder<SignTotalTime, SignTotalBinding>(R.layout.adapter_teacher_sign_total_time) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<SignTotalBinding>, data: SignTotalTime) {
        val binding = holder.dataBinding
        runCatching {
            binding.signTotal = data.signTotal
            // Applies the binding right away, so a reused row shows the new total before it is
            // drawn.
            binding.executePendingBindings()
        }
    }
}
