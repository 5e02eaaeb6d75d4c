/*
 * Binds an ApplyItem's pack into the course-pack row layout for a data-binding list adapter.
 */
package app.user.apply

import app.apply2.ApplyItem
import app.binding.CoursePackBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R

class UserApplyItemBinder : BindingItemBinder<ApplyItem, CoursePackBinding>(R.layout.adapter_user_apply_item) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CoursePackBinding>, data: ApplyItem) {
        holder.dataBinding
            .runCatching {
                setCourse(data.pack)
                executePendingBindings()
            }
    }
}
