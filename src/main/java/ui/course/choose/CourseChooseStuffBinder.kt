/*
 * Binds a course material row by setting the item's material on the binding and flushing at once.
 * runCatching swallows any exception, so a failing row stays partly bound.
 */
package ui.course.choose

import app.ui.adapter.BindingItemBinder
import binding.StuffItemBinding
import app.course.choose.CourseMaterialItem
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class CourseChooseStuffBinder :
    BindingItemBinder<CourseMaterialItem, StuffItemBinding>(R.layout.adapter_user_choose_course_item_stuff) {

    override fun convert(holder: BinderDataBindingHolder<StuffItemBinding>, data: CourseMaterialItem) {
        val binding = holder.dataBinding
        runCatching {
            binding.setMaterial(data.material)
            binding.executePendingBindings()
        }
    }
}
