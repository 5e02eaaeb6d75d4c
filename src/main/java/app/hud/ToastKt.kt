/*
 * Extension shortcuts: a nullable String shows itself as a toast, and a Context shows the loading
 * popup.
 */
package app.hud

import android.content.Context
import toast.ToastUtil

/**
 * Shortcuts over ToastUtil for a message and for the app's loading popup.
 */
fun String?.showToast() = ToastUtil.show(this)

fun Context.showLoading() = ToastUtil.showLoading(this)
