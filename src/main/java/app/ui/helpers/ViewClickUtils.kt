package app.ui.helpers

import android.view.View
import com.blankj.utilcode.util.f_2

object ViewClickUtils {
    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is ignored, so any earlier listener stays attached rather than being
        // cleared.
        if (listener != null) {
            f_2.b(view, 500L, listener)
        }
    }
}
