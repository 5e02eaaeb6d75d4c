/*
 * Drops repeat taps within 500 ms on the view; a null listener attaches nothing.
 */
package app.ui.helpers

import android.view.View
import com.blankj.utilcode.util.ClickUtils

object ViewClickUtils {
    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            ClickUtils.applySingleDebouncing(view, 500L, listener)
        }
    }
}
