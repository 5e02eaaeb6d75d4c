/*
 * Binds a course detail row that shows one view for each weekday value in the detail's weeks and
 * hides the rest. All five weekday views are hidden first, so a recycled holder does not keep days
 * from an earlier item. The header shows only when weeks is null. runCatching swallows any
 * exception, leaving whatever was bound before it.
 */
package ui.course.choose

import app.ui.adapter.BindingItemBinder
import android.view.View
import app.binding.CourseDetailBinding3
import app.course.choose.CourseDetailItem as CourseInfoItem
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class CourseChooseInfoBinder :
    BindingItemBinder<CourseInfoItem, CourseDetailBinding3>(R.layout.adapter_user_choose_course_item_info) {

    override fun convert(holder: BinderDataBindingHolder<CourseDetailBinding3>, data: CourseInfoItem) {
        val binding = holder.dataBinding
        runCatching {
            binding.setCourseDetail(data.detail)
            binding.mondayView.visibility = View.GONE
            binding.tuesdayView.visibility = View.GONE
            binding.wednesdayView.visibility = View.GONE
            binding.thursdayView.visibility = View.GONE
            binding.fridayView.visibility = View.GONE
            binding.headerLayout.visibility = if (data.detail.weeks == null) View.VISIBLE else View.GONE
            // Weekday views, indexed by the values in weeks
            val viewHolder = listOf(
                binding.mondayView,
                binding.tuesdayView,
                binding.wednesdayView,
                binding.thursdayView,
                binding.fridayView
            )
            // Values 0 to 4 map to Monday through Friday, so weeks [0, 2] shows Monday and
            // Wednesday.
            data.detail.weeks?.forEach { viewHolder[it.toInt()].visibility = View.VISIBLE }
            binding.executePendingBindings()
        }
    }
}
