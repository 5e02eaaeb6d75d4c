/*
 * Binds an ApplyUserItem's student into the student row layout, including a gender icon on the
 * avatar, for a data-binding list adapter.
 */
package app.user.apply

import app.apply2.ApplyUserItem
import app.binding.StudentItemBindingBase
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

class UserApplyUserBinder : BindingItemBinder<ApplyUserItem, StudentItemBindingBase>(R.layout.adapter_user_apply_user) {

    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<StudentItemBindingBase>, data: ApplyUserItem) {
        holder.dataBinding
            .runCatching {
                setStudent(data.student)
                // Sets the icon from the student's gender on the avatar view.
                avatarImg.setGenderIcon(data.student.gender)
                executePendingBindings()
            }
    }
}
