/*
 * Binds a course detail title item's text into a shared title layout binding.
 */
package app.course.binder

import app.binding.ItemTitleBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import course.model.CourseDetailTitle

class CourseDetailTitleBinder :
    BindingItemBinder<CourseDetailTitle, ItemTitleBinding>(R.layout.adapter_user_course_deatil_title) {

    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<ItemTitleBinding>,
        data: CourseDetailTitle
    ) {
        // A failure while binding is swallowed, so the row simply keeps its previous text.
        data.runCatching {
            holder.dataBinding.also {
                it.text = title
                it.executePendingBindings()
            }
        }
    }
}
