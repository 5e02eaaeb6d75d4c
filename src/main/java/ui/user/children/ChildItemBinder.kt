/*
 * Fills one StudentFlag row of the children list. It sets the student and the followed flag on the
 * binding, sets a gender icon on the avatar, and flushes the bindings.
 */
package ui.user.children

import app.binding.StudentBinding3
import app.ui.adapter.BindingItemBinder
import app.user.reset.StudentFlag
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R
import gender.setGenderIcon

class ChildItemBinder : BindingItemBinder<StudentFlag,StudentBinding3>(R.layout.adapter_user_my_children_item) {

    override fun convert(holder: BinderDataBindingHolder<StudentBinding3>, data: StudentFlag) {

        // runCatching swallows any exception thrown while binding, so a failing row stays partly
        // bound and does not crash the list.
        holder.dataBinding.runCatching {

            setStudent(data.student)
            setFollowed(data.flag)

            avatarImg.setGenderIcon(data.student.gender)

            executePendingBindings()
        }

    }
}
