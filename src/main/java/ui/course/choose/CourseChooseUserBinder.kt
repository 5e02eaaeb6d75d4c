/*
 * Binds a student row by setting the student on the binding, setting the avatar's icon from the
 * student's gender, then flushing at once. runCatching swallows any exception, so steps after a
 * failing one are skipped for that row.
 */
package ui.course.choose

import app.ui.adapter.BindingItemBinder
import app.binding.StudentItemBinding
import app.course.choose.ChooseCourseUserItem
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

class CourseChooseUserBinder :
    BindingItemBinder<ChooseCourseUserItem, StudentItemBinding>(R.layout.adapter_user_choose_course_user) {

    override fun convert(holder: BinderDataBindingHolder<StudentItemBinding>, data: ChooseCourseUserItem) {
        val binding = holder.dataBinding
        runCatching {
            binding.setStudent(data.student)
            binding.avatarView.setGenderIcon(data.student.gender)
            binding.executePendingBindings()
        }
    }
}
