/*
 * Lets the parent's message list draw a student's check-in rows. The row's message goes to the
 * binding, which is then flushed at once so a recycled row shows the new message.
 */
package user.message.binder

import app.binding.MessageItemBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import notification.MessageStudentItem

/**
 * 家长消息列表：一条学生签到消息
 */
class MessageStudentItemBinder :
    BindingItemBinder<MessageStudentItem, MessageItemBinding>(R.layout.adapter_user_message_list_student) {
    /**
     * No exception catching surrounds this binding.
     */
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<MessageItemBinding>, data: MessageStudentItem) {
        // MessageItemBinding keeps the variable in a public field of the same name, so the setter is
        // called by name to mark the row for rebinding.
        holder.dataBinding.apply {
            setMessage(data.message)
        }.executePendingBindings()
    }
}
