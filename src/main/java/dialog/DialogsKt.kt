package dialog

import android.content.Context
import android.graphics.Color
import com.library.common.alert.GenderActionView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

/**
 * Shows a confirm popup that cannot be dismissed by tapping outside; both callbacks are optional
 * and default to no-ops. hideCancel defaults to false, so the cancel button shows beside the
 * confirm button unless hidden.
 */
fun Context.showConfirmDialog(
    title: String = "",
    content: String = "",
    hideCancel: Boolean = false,
    confirmText: String = "确认",
    cancelText: String = "取消",
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
): BasePopupView {
    return XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .shadowBgColor(Color.parseColor("#4d000000"))
        .navigationBarColor(Color.parseColor("#4d000000"))
        .asConfirm(
            title,
            content,
            cancelText,
            confirmText,
            { onConfirm?.invoke() },
            { onCancel?.invoke() },
            hideCancel,
            0
        ).show()
}

/**
 * block receives the gender value chosen in GenderActionView; unlike the confirm dialog, this
 * popup keeps the default outside-tap dismissal.
 */
fun Context.showGenderPicker(block: (Int) -> Unit): BasePopupView {
    return XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .shadowBgColor(Color.parseColor("#4d000000"))
        .asCustom(GenderActionView(this, block))
        .show()
}
