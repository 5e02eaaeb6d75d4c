/*
 * prepare does nothing when ToastUtil holds no toast, because toast is read with ?.
 */
package loading

import toast.ToastUtil

/**
 * Called before a loading popup is set: clears the toast still on screen, so the popup is the only
 * overlay.
 */
object LoadingHelper {
    fun prepare() {
        ToastUtil.toast?.cancel()
    }
}
