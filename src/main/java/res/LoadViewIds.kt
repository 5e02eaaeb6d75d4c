/*
 * The view ids the state pages look up to set their icon and their text.
 */
package res

import com.ixbetor.ixbetor.R

/**
 * 状态页面里图标与文字的 id
 */
object LoadViewIds {
    val ICON = R.id.load_state_icon
    val MESSAGE = R.id.load_state_message
}
