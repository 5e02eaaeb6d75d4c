/*
 * Lets a multi-type list adapter draw TitleView rows.
 */
package title

import app.binding.SingleTextBindingBase
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import ui.title.TitleView

/**
 * Shows a TitleView row in a list (layout adapter_common_title).
 */
class TitleViewBinder : BindingItemBinder<TitleView, SingleTextBindingBase>(R.layout.adapter_common_title) {
    override fun convert(holder: BinderDataBindingHolder<SingleTextBindingBase>, data: TitleView) {
        holder.dataBinding.model = data
        // Running the bindings now keeps a recycled row from showing its previous title; unlike
        // safeOperateBinding, an exception here reaches the adapter.
        holder.dataBinding.executePendingBindings()
    }
}
