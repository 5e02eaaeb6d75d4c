/*
 * Builds the sheet in code as a white vertical list of three centred rows, pinned full-width to
 * the bottom of the screen. Every row, the cancel row included, reports its choice to block.
 */
package com.library.common.imagepicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/**
 * A sheet at the bottom of the screen offering the camera (拍照) and the album (相册); a choice
 * dismisses it, then hands the action to block. Cancel hands on CANCEL, so the caller can end its
 * session.
 */
@SuppressLint("ViewConstructor")
class ImagePickerActionView(context: Context, private val block: (ActionType) -> Unit) : BasePopupView(context) {

    /**
     * The three actions a caller must handle. Each tap on a row sends exactly one of them.
     */
    enum class ActionType {
        CAMERA,
        PHOTO,
        CANCEL
    }

    override fun onCreate() {
        val sheet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        listOf("拍照" to ActionType.CAMERA, "相册" to ActionType.PHOTO, "取消" to ActionType.CANCEL).forEach { (label, action) ->
            sheet.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 40, 0, 40)
                // block runs after the dismiss completes, so the caller can open the camera or the
                // album without the sheet still showing.
                setOnClickListener { dismissWith { block(action) } }
            })
        }
        addView(sheet, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
