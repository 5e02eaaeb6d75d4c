package app.ui.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zhpan.bannerview.BaseViewHolder

abstract class BindingBannerAdapter<M, DB : ViewDataBinding> constructor(@LayoutRes val layoutId: Int) :
    com.zhpan.bannerview.BaseBannerAdapter<M>() {
    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    /**
     * Binding is looked up on the existing item view, not inflated, and may be null, so bindItem
     * receives DB? and skips nothing when null.
     */
    override fun bindData(holder: BaseViewHolder<M>?, data: M, position: Int, pageSize: Int) {
        if (holder != null) {
            val binding = DataBindingUtil.getBinding<DB>(holder.itemView)
            bindItem(binding, data, position)
        }
    }

    /**
     * binding is null when the item view was not inflated through data binding.
     */
    abstract fun bindItem(binding: DB?, data: M, position: Int)
}
