/*
 * Data-binding item binders for a course detail list. Each binds one item's model into its row
 * layout, applies the binding at once, and catches anything thrown during binding.
 */
package app.course.binder

import app.binding.CourseDetailBinding as AdapterUserCourseDeatilInfoBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import course.model.CourseDetailWrapper

class CourseDetailInfoBinder :
    BindingItemBinder<CourseDetailWrapper, AdapterUserCourseDeatilInfoBinding>(R.layout.adapter_user_course_deatil_info) {

    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<AdapterUserCourseDeatilInfoBinding>,
        data: CourseDetailWrapper
    ) {
        // Anything thrown while binding is caught and dropped, so the row keeps whatever it showed
        // before.
        data.runCatching {
            holder.dataBinding.also {
                it.courseDetail = detail
                // Applies the binding now rather than on the next frame, so a recycled row never
                // shows the previous item's course detail.
                it.executePendingBindings()
            }
        }
    }
}
