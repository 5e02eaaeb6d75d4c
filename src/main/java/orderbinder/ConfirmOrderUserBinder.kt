/*
 * Binds the order's student to the row and sets the avatar from the student's gender, then
 * flushes, so a recycled row shows the new student before it is drawn.
 */
package orderbinder

import app.binding.StudentBinding2
import app.model.order.ConfirmOrderUser
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

/**
 * The student the order is for, with the avatar icon of the student's gender.
 */
class ConfirmOrderUserBinder :
    BindingItemBinder<ConfirmOrderUser, StudentBinding2>(R.layout.adapter_user_confirm_order_user) {

    override fun convert(holder: BinderDataBindingHolder<StudentBinding2>, data: ConfirmOrderUser) {
        holder.dataBinding.run {
            setStudent(data.student)
            // The avatar icon is set directly from gender, outside the layout's bindings.
            avatar.setGenderIcon(data.student.gender)
            executePendingBindings()
        }
    }
}
