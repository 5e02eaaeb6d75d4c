/*
 * Fills each TeacherMessageItem row of adapter_teacher_message_item. It sets the icon background
 * from the item's resource, hands the item to the binding and applies it at once.
 */
package app.teacher.message

import app.binding.CourseItemBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import message2.TeacherMessageItem

/**
 * 老师消息列表
 */
class TeacherMessageBinder: BindingItemBinder<TeacherMessageItem, CourseItemBinding>(R.layout.adapter_teacher_message_item) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CourseItemBinding>, data: TeacherMessageItem) {
        val binding = holder.dataBinding
        // Any exception in these steps is swallowed, so the row may be left partly bound.
        kotlin.runCatching {
            binding.iconView.setBackgroundResource(data.icon)
            binding.course = data
            binding.executePendingBindings()
        }
    }
}
