/*
 * The list binders share this helper to fill a data-binding row.
 */
package teacher.course.adapter

import androidx.databinding.ViewDataBinding

/**
 * Binds one list row and runs its bindings at once, so a recycled row shows its new data; a
 * failure leaves the row unfilled instead of breaking the list.
 */
inline fun <DB : ViewDataBinding> DB.safeOperateBinding(block: DB.() -> Unit) {
    // Any exception from block or from the binding pass is swallowed; if block throws,
    // executePendingBindings is skipped.
    runCatching {
        block()
        executePendingBindings()
    }
}
