/*
 * Adds indicator reset and style-option setup to ViewPager page-change callbacks.
 */
package app.indicator

import androidx.viewpager.widget.ViewPager
import app.ui.style.ShadowStyleTarget

interface IndicatorListener : ViewPager.OnPageChangeListener {
    fun resetIndicator()
    fun setIndicatorOptions(config: ShadowStyleTarget)
}
