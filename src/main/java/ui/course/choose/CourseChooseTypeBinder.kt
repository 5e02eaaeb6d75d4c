/*
 * Binds a course type switch row by passing the item's index to the binding as its action status
 * and flushing at once. runCatching swallows any exception.
 */
package ui.course.choose

import app.ui.adapter.BindingItemBinder
import app.binding.ActionSwitchBinding
import app.course.choose.ChooseCourseType
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class CourseChooseTypeBinder :
    BindingItemBinder<ChooseCourseType, ActionSwitchBinding>(R.layout.adapter_user_choose_course_type) {

    override fun convert(holder: BinderDataBindingHolder<ActionSwitchBinding>, data: ChooseCourseType) {
        val binding = holder.dataBinding
        runCatching {
            binding.setActionStatus(data.index)
            binding.executePendingBindings()
        }
    }
}
