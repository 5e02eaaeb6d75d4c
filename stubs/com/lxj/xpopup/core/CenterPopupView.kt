// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core.CenterPopupView): a popup whose layout
// (getImplLayoutId) is inflated in the middle of the screen at the layout's own size, unless
// getPopupWidth/getPopupHeight give one.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

abstract class CenterPopupView(context: Context) : BasePopupView(context) {

    protected abstract fun getImplLayoutId(): Int

    /** Width in pixels; 0 keeps the layout's own width. */
    protected open fun getPopupWidth(): Int = 0

    /** Height in pixels; 0 keeps the layout's own height. */
    protected open fun getPopupHeight(): Int = 0

    override fun onCreate() {
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        val params = content.layoutParams as LayoutParams
        getPopupWidth().takeIf { it > 0 }?.let { params.width = it }
        getPopupHeight().takeIf { it > 0 }?.let { params.height = it }
        params.gravity = Gravity.CENTER
        addView(content, params)
    }
}
