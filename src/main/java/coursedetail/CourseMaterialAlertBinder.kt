/*
 * Binds one course-material row in the detail popup. The material goes to the layout binding, and
 * the icon's background switches between checked and unchecked art according to the material's
 * selected flag.
 */
package coursedetail

import app.ui.adapter.BindingItemBinder
import app.binding.CourseMaterialBinding2
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.CourseMaterial

class CourseMaterialAlertBinder:
    BindingItemBinder<CourseMaterial,CourseMaterialBinding2>( R.layout.adapter_user_course_detail_alert) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<CourseMaterialBinding2>,
        data: CourseMaterial,
    ) {
        // runCatching swallows any exception, so a failure here leaves the row partly bound
        // instead of crashing the list.
        runCatching {
            holder.dataBinding.apply {
                setMaterial(data)
                if(data.selected) iconView.setBackgroundResource(R.mipmap.icon_common_checked)
                else iconView.setBackgroundResource(R.mipmap.icon_common_uncheck)
                executePendingBindings()
            }
        }
    }

}
