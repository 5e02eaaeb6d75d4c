/*
 * Binds each notification row in a list adapter by putting the holder's message on the item
 * binding.
 */
package teacher.message

import app.notification.NotificationHolder
import app.ui.adapter.BindingItemBinder
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.ixbetor.ixbetor.R
import app.binding.NotificationBindingBase as AdapterTeacherMessageListItemBinding

class TeacherMessageBinder :
    BindingItemBinder<NotificationHolder, AdapterTeacherMessageListItemBinding>(R.layout.adapter_teacher_message_list_item) {
    override fun convert(
        holder: QuickDataBindingItemBinder.BinderDataBindingHolder<AdapterTeacherMessageListItemBinding>,
        data: NotificationHolder
    ) {
        // Any exception while binding is swallowed; executePendingBindings applies the value now
        // instead of on the next frame.
        runCatching {
            holder.dataBinding.apply {
                notification = data.message
                executePendingBindings()
            }
        }
    }
}
