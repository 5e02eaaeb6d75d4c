/*
 * Binds a course arrangement item into its row. The plan value goes onto the binding's arrangement
 * variable, which is then applied immediately.
 */
package app.course.binder

import app.binding.CourseArrangementBinding as AdapterUserCourseDeatilPlanBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import course.model.CourseArrangementWrapper

class CourseDetailPlanBinder :
    BindingItemBinder<CourseArrangementWrapper, AdapterUserCourseDeatilPlanBinding>(R.layout.adapter_user_course_deatil_plan) {

    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<AdapterUserCourseDeatilPlanBinding>,
        data: CourseArrangementWrapper
    ) {
        // Exceptions from reading plan or binding are caught and discarded, leaving the row as it
        // was.
        data.runCatching {
            holder.dataBinding.also {
                it.arrangement = plan
                // Forces the arrangement into the views right away, which keeps reused rows from
                // showing stale data.
                it.executePendingBindings()
            }
        }
    }
}
