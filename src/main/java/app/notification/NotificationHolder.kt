/*
 * Wraps one MessageNotification as a holder object.
 */
package app.notification

import com.ixbetor.ixbetor.domains.MessageNotification

class NotificationHolder(val message: MessageNotification)
