/*
 * Binds the holder's detail as the course and flushes at once, so a recycled row shows the current
 * course and counts.
 */
package signinbinders

import app.binding.CourseInfoBindingBase
import app.teacher.signin.TeacherCourseHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The class's course, time, room and student counts (layout adapter_teacher_course_detail_info).
 */
class TeacherCourseBinder : BindingItemBinder<TeacherCourseHolder, CourseInfoBindingBase>(R.layout.adapter_teacher_course_detail_info) {
    override fun convert(holder: BinderDataBindingHolder<CourseInfoBindingBase>, data: TeacherCourseHolder) {
        holder.dataBinding.setCourse(data.detail)
        holder.dataBinding.executePendingBindings()
    }
}
