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
     * The page view is bound on its first use (its layout is a data-binding one); later calls
     * return the same binding.
     */
    override fun bindData(holder: BaseViewHolder<M>?, data: M, position: Int, pageSize: Int) {
        if (holder != null) {
            val binding = DataBindingUtil.bind<DB>(holder.itemView)
            bindItem(binding, data, position)
        }
    }

    /**
     * binding is null when the item view was not inflated through data binding.
     */
    abstract fun bindItem(binding: DB?, data: M, position: Int)
}
