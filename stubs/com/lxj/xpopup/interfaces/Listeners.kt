// Stand-in for XPopup's OnConfirmListener and OnCancelListener (com.lxj.xpopup.interfaces): the
// button callbacks of the confirm popup.
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}
