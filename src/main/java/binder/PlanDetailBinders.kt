/*
 * Binds the two row kinds of a lesson's detail list into their data-binding layouts. DateBinder
 * writes the date with its weekday as the title text. PlanBinder gives the lesson's arrangement
 * both its tag background and its binding variable. Both make their changes inside
 * safeOperateBinding.
 */
package binder

import app.binding.PlanItemBinding
import app.binding.TextValueBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import item.DateItem
import item.PlanItem
import teacher.course.adapter.safeOperateBinding

/**
 * The rows of a lesson's detail: its date with the weekday, then the lesson.
 */
class DateBinder : BindingItemBinder<DateItem, TextValueBinding>(R.layout.adapter_user_plan_detail_title) {
    override fun convert(holder: BinderDataBindingHolder<TextValueBinding>, data: DateItem) {
        holder.dataBinding.safeOperateBinding { setText(data.formatWithWeekday()) }
    }
}

class PlanBinder : BindingItemBinder<PlanItem, PlanItemBinding>(R.layout.adapter_user_plan_detail_item) {
    override fun convert(holder: BinderDataBindingHolder<PlanItemBinding>, data: PlanItem) {
        holder.dataBinding.safeOperateBinding {
            // Set on every bind because a recycled row still carries the previous lesson's
            // background.
            planLayout.setBackgroundResource(data.arrangement.tagBg)
            setPlan(data.arrangement)
        }
    }
}
