/*
 * Binds a HomeChildren row: the student goes to the binding, and the avatar gets an icon chosen by
 * the student's gender. Pending bindings are then flushed, and runCatching drops any exception
 * from these steps.
 */
package userhome

import app.binding.StudentAvatarBinding
import app.home.HomeChildren
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

class UserHomeChildrenBinder : BindingItemBinder<HomeChildren, StudentAvatarBinding>(R.layout.adapter_user_home_children) {
    override fun convert(holder: BinderDataBindingHolder<StudentAvatarBinding>, data: HomeChildren) {
        holder.dataBinding.runCatching {
            setStudent(data.student)
            avatarImg.setGenderIcon(data.student.gender)
            executePendingBindings()
        }
    }
}
