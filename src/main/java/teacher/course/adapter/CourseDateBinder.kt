package teacher.course.adapter

import app.binding.ActivityBindingBase
import app.teacher.today.TeacherWelneLioDate
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

/**
 * Binds one TeacherWelneLioDate row using the shared ActivityBindingBase binding, so the layout
 * must declare a data variable accepted by setData.
 */
class CourseDateBinder : BindingItemBinder<TeacherWelneLioDate, ActivityBindingBase>(R.layout.adapter_teacher_today_course_date) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<ActivityBindingBase>, data: TeacherWelneLioDate) {
        holder.dataBinding.safeOperateBinding {
            setData(data)
        }
    }
}
