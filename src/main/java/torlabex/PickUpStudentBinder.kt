/*
 * Binds a StudentItem row: the avatar gets the icon for the student's gender, then the student
 * goes into the binding and bindings are flushed. runCatching drops any exception thrown during
 * these steps.
 */
package torlabex

import app.binding.StudentBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon
import model.wrapper.StudentItem

class PickUpStudentBinder : BindingItemBinder<StudentItem, StudentBinding>(R.layout.adapter_teacher_pick_up_student) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<StudentBinding>, data: StudentItem) {
        holder.dataBinding.runCatching {
            avatarImage.setGenderIcon(data.student.gender)
            student = data.student
            executePendingBindings()
        }
    }
}
