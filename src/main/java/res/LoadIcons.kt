/*
 * Resource ids gathered in one object so every state page uses the same icons.
 */
package res

import com.ixbetor.ixbetor.R

/**
 * 空数据与错误页面的默认图标
 */
object LoadIcons {
    val EMPTY_ICON = R.drawable.load_state_empty
    val ERROR_ICON = R.drawable.load_state_error
}
