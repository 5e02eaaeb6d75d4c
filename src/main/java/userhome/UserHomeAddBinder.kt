/*
 * Binds a HomeAdd row whose layout uses no item data: it only flushes pending bindings, and
 * runCatching drops any exception they throw.
 */
package userhome

import app.binding.PlainBindingBase
import app.home.HomeAdd
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class UserHomeAddBinder : BindingItemBinder<HomeAdd, PlainBindingBase>(R.layout.adapter_user_home_add) {
    override fun convert(holder: BinderDataBindingHolder<PlainBindingBase>, data: HomeAdd) {
        holder.dataBinding.runCatching {
            executePendingBindings()
        }
    }
}
