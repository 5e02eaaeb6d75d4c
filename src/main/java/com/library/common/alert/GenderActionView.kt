/*
 * Builds the sheet in code as a white vertical list of three centred rows, each with its own click
 * handler, pinned full-width to the bottom of the screen.
 */
package com.library.common.alert

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/**
 * A sheet at the bottom of the screen offering 男 (1) and 女 (0), the codes User.getGenderName
 * reads; a choice dismisses it, then hands the code to block. Cancel only dismisses.
 */
@SuppressLint("ViewConstructor")
class GenderActionView(context: Context, private val block: (Int) -> Unit) : BasePopupView(context) {

    override fun onCreate() {
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Pairs each label with its gender code; null marks the row that chooses nothing.
        listOf("男" to 1, "女" to 0, "取消" to null).forEach { (label, gender) ->
            sheet.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 40, 0, 40)
                // The dismiss finishes before block runs. For example, tapping 女 closes the sheet
                // and then calls block(0), while the cancel row's null skips block.
                setOnClickListener { dismissWith { gender?.let(block) } }
            })
        }
        addView(sheet, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
