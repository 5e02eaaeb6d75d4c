/*
 * Base item binder that inflates every row from the one data-binding layout given at construction;
 * subclasses only fill the binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder

abstract class BindingItemBinder<T, DB : ViewDataBinding> constructor(@LayoutRes val layoutId: Int) :
    QuickDataBindingItemBinder<T, DB>() {
    override fun onCreateDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): DB {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false)
    }
}
