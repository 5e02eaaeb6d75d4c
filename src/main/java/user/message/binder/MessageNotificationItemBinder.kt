/*
 * Lets the parent's message list draw notification rows.
 */
package user.message.binder

import app.binding.MessageNotificationBinding
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import notification.MessageNotificationItem

/**
 * 家长消息列表：一条通知
 */
class MessageNotificationItemBinder :
    BindingItemBinder<MessageNotificationItem, MessageNotificationBinding>(R.layout.adapter_user_message_list_item) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<MessageNotificationBinding>, data: MessageNotificationItem) {
        holder.dataBinding.apply {
            // The binding is returned by apply, so executePendingBindings runs on the same row
            // right after the variable is set; exceptions are not caught here.
            notification = data.message
        }.executePendingBindings()
    }
}
