/*
 * Holds one notification message as an item object with no behaviour of its own.
 */
package notification

import com.ixbetor.ixbetor.domains.MessageNotification

class MessageNotificationItem(val message: MessageNotification)
