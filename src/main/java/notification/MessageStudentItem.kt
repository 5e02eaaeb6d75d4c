/*
 * Holds one student message as an item object with no behaviour of its own.
 */
package notification

import com.ixbetor.ixbetor.domains.MessageStudent

class MessageStudentItem(val message: MessageStudent)
