/*
 * Renders one PlanArrangementItem row. Inside safeOperateBinding, the row container takes its
 * background from the arrangement, and the arrangement itself is handed to the layout's binding.
 */
package teacher.course.adapter

import app.binding.PlanArrangementBinding
import app.teacher.today.PlanArrangementItem
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

class CourseItemBinder : BindingItemBinder<PlanArrangementItem, PlanArrangementBinding>(R.layout.adapter_teacher_today_course_item) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<PlanArrangementBinding>, data: PlanArrangementItem) {
        holder.dataBinding.safeOperateBinding {
            // setBackgroundResource treats tagBg as a resource id, so each arrangement must carry
            // a valid drawable or color resource.
            container.setBackgroundResource(data.arrangement.tagBg)
            setPlanArrangement(data.arrangement)
        }
    }
}
