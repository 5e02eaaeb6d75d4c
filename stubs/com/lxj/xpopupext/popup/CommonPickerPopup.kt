// Stand-in for XPopupExt's CommonPickerPopup (com.lxj.xpopupext.popup.CommonPickerPopup): a popup at
// the bottom of the screen that shows its items in a wheel and reports the chosen one.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.lxj.xpopup.core.BasePopupView

class CommonPickerPopup(context: Context) : BasePopupView(context) {

    fun interface CommonPickerListener {
        fun onItemSelected(index: Int, data: String)
    }

    private var items: List<String> = emptyList()
    private var currentItem = 0
    private var listener: CommonPickerListener? = null

    fun setPickerData(list: List<String>) = apply { items = list }

    fun setCurrentItem(index: Int) = apply { currentItem = index }

    fun setCommonPickerListener(listener: CommonPickerListener) = apply { this.listener = listener }

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val wheel = NumberPicker(context).apply {
            if (items.isNotEmpty()) {
                displayedValues = items.toTypedArray()
                maxValue = items.size - 1
                value = currentItem
            }
            wrapSelectorWheel = false
        }
        box.addView(wheel)
        // Below the wheel there is only a confirm button, with no title bar or cancel button as in
        // XPopupExt's picker, so leaving without a choice takes a back press or an outside tap.
        box.addView(Button(context).apply {
            text = "确定"
            setOnClickListener {
                dismissWith { if (items.isNotEmpty()) listener?.onItemSelected(wheel.value, items[wheel.value]) }
            }
        })
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
