/*
 * Binds one summary row. The item's icon resource goes onto the icon view's background, then the
 * whole item is bound as message and the bindings are flushed at once.
 */
package message.binder

import app.binding.UserMessageItemBindingBase
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import message.MessageItem

/**
 * 家长消息汇总：一类消息一行
 */
class MessageItemBinder : BindingItemBinder<MessageItem, UserMessageItemBindingBase>(R.layout.adapter_user_message_item) {
    override fun convert(holder: QuickDataBindingItemBinder.BinderDataBindingHolder<UserMessageItemBindingBase>, data: MessageItem) {
        holder.dataBinding.apply {
            // icon is a drawable resource id, set directly on the view rather than through the
            // layout's bindings.
            iconView.setBackgroundResource(data.icon)
            message = data
        }.executePendingBindings()
    }
}
