// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core.BasePopupView): a full-screen view laid
// over the activity's decor view, with a scrim, outside-tap and back-press dismissal.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

open class BasePopupView(context: Context) : FrameLayout(context) {
    // Set by XPopup.Builder.asCustom.
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var hasShadowBg = true
    var shadowBgColor = Color.parseColor("#7F000000")
    var isDestroyOnDismiss = false
    var isClickThrough = false

    private var created = false
    private var afterDismiss: Runnable? = null
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dismissOnBackPressed) dismiss()
        }
    }

    /** Called once, before the popup is first shown; the content views exist after super.onCreate(). */
    protected open fun onCreate() {}

    /**
     * The popup is added straight to the decor view with no show animation, unlike XPopup, which
     * animates the shadow and the content in.
     */
    fun show(): BasePopupView {
        if (parent != null) return this
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        setBackgroundColor(if (hasShadowBg) shadowBgColor else Color.TRANSPARENT)
        if (!created) {
            created = true
            onCreate()
        }
        (c.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (c as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
        return this
    }

    fun dismiss() {
        val parent = parent as? ViewGroup ?: return
        parent.removeView(this)
        backCallback.remove()
        // Here the runnable runs at once, inside dismiss(); XPopup runs it only after its dismiss
        // animation has finished.
        afterDismiss?.run()
        afterDismiss = null
        if (isDestroyOnDismiss) destroy()
    }

    /** Dismisses, then runs [runnable]. */
    fun dismissWith(runnable: Runnable?) {
        afterDismiss = runnable
        dismiss()
    }

    /** Drops the content; a later show() builds it again. */
    open fun destroy() {
        removeAllViews()
        created = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isClickThrough) return false
        if (event.action == MotionEvent.ACTION_UP && dismissOnTouchOutside && (0 until childCount).none {
                val child = getChildAt(it)
                event.x >= child.left && event.x < child.right && event.y >= child.top && event.y < child.bottom
            }) dismiss()
        return true
    }
}
