/*
 * Binds the header of the batch check-in list by handing the holder's teacherCourse to the layout
 * as its course variable.
 */
package binders

import app.binding.TeacherCourseBinding
import app.teacher.TeacherCourseHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The class's time and student counts above the batch check-in list
 * (layout adapter_teacher_batch_sign_info).
 */
class TeacherCourseBinder : BindingItemBinder<TeacherCourseHolder, TeacherCourseBinding>(R.layout.adapter_teacher_batch_sign_info) {
    override fun convert(holder: BinderDataBindingHolder<TeacherCourseBinding>, data: TeacherCourseHolder) {
        holder.dataBinding.setCourse(data.teacherCourse)
        // Runs the binding at once, so the header is measured with this course's values rather
        // than the previous ones.
        holder.dataBinding.executePendingBindings()
    }
}
