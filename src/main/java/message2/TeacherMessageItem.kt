/*
 * Holds one teacher message row and derives its display values from the raw fields.
 */
package message2

import app.ext.formatDate

/** 教师消息列表项 */
data class TeacherMessageItem(
    val title: String,
    val icon: Int,
    val content: String?,
    val msgTime: Long?,
    val read: Int,
    val type: Int
) {
    val unread: Boolean get() = read > 0
    /**
     * For example, read 99 shows "99" and read 100 shows "99+".
     */
    val unreadLabel: String get() = if (read < 100) read.toString() else "99+"
    val formattedTime: String get() = if (msgTime == null) "" else formatDate(msgTime, "yyyy-MM-dd")
}
