/*
 * Binds a course detail row, showing only the weekday views that its weeks list names.
 */
package app.order.binder

import android.view.View
import app.binding.CourseDetailBinding4
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import model.course.CourseDetailWithTag

class UserOrderInfoBinder :
    BindingItemBinder<CourseDetailWithTag, CourseDetailBinding4>(R.layout.adapter_user_order_item_info) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CourseDetailBinding4>, data: CourseDetailWithTag) {
        // runCatching holds any exception, such as a week index outside 0 to 4, in a discarded
        // Result, so the remaining steps are skipped without notice.
        holder.dataBinding.runCatching {
            courseDetail = data.detail
            // All rows are hidden first because holders are reused, so a weekday shown for an
            // earlier item cannot stay visible; with weeks [0, 2], only Monday and Wednesday end
            // up shown.
            mondayView.visibility = View.GONE
            tuesdayView.visibility = View.GONE
            wednesdayView.visibility = View.GONE
            thursdayView.visibility = View.GONE
            fridayView.visibility = View.GONE
            val rows = listOf<View>(
                mondayView,
                tuesdayView,
                wednesdayView,
                thursdayView,
                fridayView
            )
            // each week value is an index into rows, Monday first
            data.detail.weeks?.forEach { week ->
                rows[week.toInt()].visibility = View.VISIBLE
            }
            executePendingBindings()
        }
    }
}
