/*
 * Builds its content in code rather than from a layout, so the box's size comes only from the
 * spinner, the optional title and the 48-pixel padding.
 */
package com.library.common.hud

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/**
 * The loading popup: a spinner in a dark rounded box in the middle of the screen, with title under
 * it when one is given.
 */
@SuppressLint("ViewConstructor")
class ToastLoadingView(private val title: String?, context: Context) : BasePopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            background = GradientDrawable().apply {
                cornerRadius = 24f
                // The alpha CC is 204 of 255, so the box is black at about 80% opacity and the
                // page stays faintly visible behind it.
                setColor(Color.parseColor("#CC000000"))
            }
        }
        box.addView(ProgressBar(context))
        // Both null and empty titles are skipped, leaving the spinner alone in the box.
        if (!title.isNullOrEmpty()) box.addView(TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
        })
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
