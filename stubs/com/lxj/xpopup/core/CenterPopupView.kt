// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core.CenterPopupView): a popup whose layout
// (getImplLayoutId) is inflated in the middle of the screen, sized by getPopupWidth/getPopupHeight.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

abstract class CenterPopupView(context: Context) : BasePopupView(context) {

    protected abstract fun getImplLayoutId(): Int

    /** Width in pixels; 0 wraps the content. */
    protected open fun getPopupWidth(): Int = 0

    /** Height in pixels; 0 wraps the content. */
    protected open fun getPopupHeight(): Int = 0

    override fun onCreate() {
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        val width = getPopupWidth().takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
        val height = getPopupHeight().takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
        addView(content, LayoutParams(width, height, Gravity.CENTER))
    }
}
