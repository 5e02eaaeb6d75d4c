/*
 * Renders the list's top row. Each time the row is bound, the current value of a
 * TeacherWelneLioTop becomes the title of the top bar binding.
 */
package teacher.course.adapter

import app.binding.ActivityTopBarBinding
import app.teacher.today.TeacherWelneLioTop
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

class CourseTopBinder : BindingItemBinder<TeacherWelneLioTop, ActivityTopBarBinding>(R.layout.adapter_teacher_today_course_top) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<ActivityTopBarBinding>, data: TeacherWelneLioTop) {
        holder.dataBinding.safeOperateBinding {
            setTitle(data.current)
        }
    }
}
