/*
 * Binds the holder's detail as the teacher course and flushes at once, so the punch-in time shows
 * on the row's first draw.
 */
package signinbinders

import app.binding.TeacherCourseBinding3
import app.teacher.signin.CourseDetailHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The teacher's punch-in time (layout adapter_teacher_course_detail_signed).
 */
class CourseDetailBinder : BindingItemBinder<CourseDetailHolder, TeacherCourseBinding3>(R.layout.adapter_teacher_course_detail_signed) {
    override fun convert(holder: BinderDataBindingHolder<TeacherCourseBinding3>, data: CourseDetailHolder) {
        holder.dataBinding.setTeacherCourse(data.detail)
        holder.dataBinding.executePendingBindings()
    }
}
