/*
 * Binds the CheckedFlag object itself as the row's item and flushes at once, so the tick box shows
 * the flag's state as it is when the row is bound, including when a recycled row is bound again.
 */
package orderbinder

import app.binding.AdapterUserConfirmOrderProtocolBinding
import app.model.order.CheckedFlag
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The enrolment agreement row: its tick box follows the flag, which the fragment flips on a tap.
 */
class CheckedFlagBinder :
    BindingItemBinder<CheckedFlag, AdapterUserConfirmOrderProtocolBinding>(R.layout.adapter_user_confirm_order_protocol) {

    override fun convert(holder: BinderDataBindingHolder<AdapterUserConfirmOrderProtocolBinding>, data: CheckedFlag) {
        holder.dataBinding.run {
            item = data
            executePendingBindings()
        }
    }
}
