/*
 * Four item binders tie the calendar's row classes to their layouts in a multi-type adapter. Each
 * convert passes its row's data to the generated binding inside safeOperateBinding. A row that
 * fails to bind therefore stays blank while the rest of the list still draws.
 */
package todaycoursebinder

import app.binding.ItemPlanBinding
import app.binding.ItemSelectBinding
import app.binding.StringItemBinding
import app.binding.TextActionBindingBase
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import teacher.course.adapter.safeOperateBinding
import todaycoursemodel.PlanCourse
import todaycoursemodel.PlanDivider
import todaycoursemodel.PlanStatus
import todaycoursemodel.PlanSummary

/**
 * The rows of the parent's course calendar: the month bar, the day cells, the picked date and
 * the lessons of that day.
 */
class PlanDividerBinder : BindingItemBinder<PlanDivider, TextActionBindingBase>(R.layout.adapter_user_today_course_top) {
    override fun convert(holder: BinderDataBindingHolder<TextActionBindingBase>, data: PlanDivider) {
        // Only the month label, data.current, reaches the layout.
        holder.dataBinding.safeOperateBinding { setLabel(data.current) }
    }
}

class PlanStatusBinder : BindingItemBinder<PlanStatus, ItemSelectBinding>(R.layout.adapter_user_today_course_date) {
    override fun convert(holder: BinderDataBindingHolder<ItemSelectBinding>, data: PlanStatus) {
        // The whole day-cell object goes to the layout's item variable.
        holder.dataBinding.safeOperateBinding { setItem(data) }
    }
}

class PlanSummaryBinder : BindingItemBinder<PlanSummary, StringItemBinding>(R.layout.adapter_user_today_course_title) {
    override fun convert(holder: BinderDataBindingHolder<StringItemBinding>, data: PlanSummary) {
        // The row shows the string that formatWithWeekday builds, not the raw date.
        holder.dataBinding.safeOperateBinding { setText(data.formatWithWeekday()) }
    }
}

class PlanCourseBinder : BindingItemBinder<PlanCourse, ItemPlanBinding>(R.layout.adapter_user_today_course_item) {
    override fun convert(holder: BinderDataBindingHolder<ItemPlanBinding>, data: PlanCourse) {
        holder.dataBinding.safeOperateBinding {
            // The background comes from the course's tagBg resource and is set with the plan in
            // the same pass, before the bindings run.
            rootRow.setBackgroundResource(data.course.tagBg)
            setPlan(data.course)
        }
    }
}
