/*
 * Only when disable is true does this set the view's layout height to the status bar height.
 */
package app.ui.helpers

import android.view.View
import app.ext.getStatusBarHeight

object ViewHeightUtils {
    @JvmStatic
    fun applyStatusBarHeight(content: View, disable: Boolean) {
        if (disable) {
            val params = content.layoutParams
            params.height = getStatusBarHeight()
        }
    }

}
