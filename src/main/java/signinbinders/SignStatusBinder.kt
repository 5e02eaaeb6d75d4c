/*
 * A row that is only a layout: there is nothing to bind, so convert just flushes the pending
 * bindings.
 */
package signinbinders

import app.binding.SimpleBindingBase
import app.teacher.signin.NoSignHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

/**
 * The not-punched-in row (layout adapter_teacher_course_detail_sign); it has no data to bind.
 */
class SignStatusBinder : BindingItemBinder<NoSignHolder, SimpleBindingBase>(R.layout.adapter_teacher_course_detail_sign) {
    override fun convert(holder: BinderDataBindingHolder<SimpleBindingBase>, data: NoSignHolder) {
        holder.dataBinding.executePendingBindings()
    }
}
