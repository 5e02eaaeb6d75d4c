/*
 * Fills one student row of the batch check-in list: first the avatar's gender icon from the
 * student's gender, then the student as the layout's binding variable.
 */
package binders

import app.binding.ClassStudentItemBinding
import app.teacher.ClassStudentHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

/**
 * A student row of the batch check-in with its tick box (layout adapter_teacher_batch_sign_item).
 */
class ClassStudentBinder : BindingItemBinder<ClassStudentHolder, ClassStudentItemBinding>(R.layout.adapter_teacher_batch_sign_item) {
    override fun convert(holder: BinderDataBindingHolder<ClassStudentItemBinding>, data: ClassStudentHolder) {
        holder.dataBinding.avatarView.setGenderIcon(data.student.studentGender)
        holder.dataBinding.setClassStudent(data.student)
        // Applies the bound values now instead of on the next frame, so a recycled row is not
        // measured with the previous student's data.
        holder.dataBinding.executePendingBindings()
    }
}
