/*
 * Renders a WeekdayDate as a title row. Each time the row is bound, the text comes from
 * formatWithWeekday and goes to the single text variable of the title layout's binding.
 */
package teacher.course.adapter

import app.binding.SingleTextBinding2
import app.teacher.today.WeekdayDate
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

class CourseTitleBinder : BindingItemBinder<WeekdayDate, SingleTextBinding2>(R.layout.adapter_teacher_today_course_title) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<SingleTextBinding2>, data: WeekdayDate) {
        holder.dataBinding.safeOperateBinding {
            setText(data.formatWithWeekday())
        }
    }
}
