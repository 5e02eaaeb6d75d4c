package message

import app.ext.formatDate

data class MessageItem(
        val title: String,
        val icon: Int,
        val content: String?,
        val msgTime: Long?,
        val read: Int,  //0,已读 ，  1或多 未读
        val type: Int
) {

     val formatMsgTime: String get() = if (msgTime == null) "" else formatDate(msgTime,"yyyy-MM-dd")
    /**
     * readLabel caps the count at two digits: 99 shows "99", 100 or more shows "99+".
     */
    val readLabel get() = if (read < 100) read.toString() else "99+"
    val isRead get() = read > 0
}
