/*
 * Binds a divider row that carries no data; it only flushes pending bindings so the layout updates
 * at once.
 */
package ui.course.choose

import app.ui.adapter.BindingItemBinder
import app.binding.PlainBaseBinding
import app.course.choose.DividerItem
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class CourseChooseLineBinder :
    BindingItemBinder<DividerItem, PlainBaseBinding>(R.layout.adapter_user_choose_course_item_line) {

    override fun convert(holder: BinderDataBindingHolder<PlainBaseBinding>, data: DividerItem) {
        holder.dataBinding.executePendingBindings()
    }
}
