/*
 * Context extension that opens a picker of years from 2022 through the current calendar year,
 * labelled with a 年 suffix. It preselects currentYear and passes the chosen year to block.
 */
package picker

import android.content.Context
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.lxj.xpopup.XPopup
import java.util.Calendar

    /**
     * 显示年份选择器
     */
    fun Context.showYearPicker(currentYear: Int, block: (Int) -> Unit) {
        val popup = CommonPickerPopup(this)
        val options = mutableListOf<String>()

        // 设置起始年份和当前年份
        val startYear = 2022
        val endYear = Calendar.getInstance().get(Calendar.YEAR)

        // 生成年份选项
        var initialIndex = 0
        // If the device year were before 2022, this range would be empty and the picker would get
        // no options.
        for (year in startYear..endYear) {
            options.add("${year}年")
            if (currentYear == year) {
                // For example, with currentYear 2024 the index is 2024 - 2022 = 2. A year outside
                // the range leaves index 0, which is 2022.
                initialIndex = year - startYear
            }
        }

        popup.setPickerData(options).setCurrentItem(initialIndex)
            .setCommonPickerListener { index, _ ->
                val selectedYear = startYear + index
                block(selectedYear)  // 只传递选中的年份值
            }
        XPopup.Builder(this).asCustom(popup).show()
    }
