/*
 * Sets the avatar from the student's gender, then binds the whole sign state as the presenter and
 * flushes, so the status and button come from that one object.
 */
package signinbinders

import app.binding.ItemBinding
import app.teacher.signin.StudentSignState
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

/**
 * A student of the class with the sign status and the sign or undo button
 * (layout adapter_teacher_course_detail_item).
 */
class StudentSignBinder : BindingItemBinder<StudentSignState, ItemBinding>(R.layout.adapter_teacher_course_detail_item) {
    override fun convert(holder: BinderDataBindingHolder<ItemBinding>, data: StudentSignState) {
        // The icon is set directly from studentGender, outside the layout's bindings.
        holder.dataBinding.itemIcon.setGenderIcon(data.student.studentGender)
        holder.dataBinding.setPresenter(data)
        holder.dataBinding.executePendingBindings()
    }
}
