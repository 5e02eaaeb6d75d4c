package tabs.binding

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

/**
 * Links a ViewPager2 and an optional DslTabLayout both ways: page events go to the tab layout, and
 * tab selections come back through onSetCurrentItem. A null smoothScroll means the animation is
 * decided for each jump.
 */
class TabPagerBinder(
    val viewPager: ViewPager2,
    val tabLayout: DslTabLayout?,
    val smoothScroll: Boolean?
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {
    init {
        viewPager.registerOnPageChangeCallback(this)
        tabLayout?.setupViewPager(this)

    }

    companion object Factory {
        fun create(viewPager: ViewPager2, layout: DslTabLayout?, smoothScroll: Boolean? = null): TabPagerBinder {
            return TabPagerBinder(viewPager, layout, smoothScroll)
        }
    }

    override fun onSetCurrentItem(currentPosition: Int, targetPosition: Int, reselect: Boolean, immediate: Boolean) {
        // Requests that are not immediate leave the pager where it is.
        if (!immediate) return
        // Without an explicit setting, only neighbouring pages scroll smoothly
        val smooth = smoothScroll ?: (abs(targetPosition - currentPosition) <= 1)
        // Example: from 2 to 3 animates, but from 2 to 5 jumps straight there.
        viewPager.setCurrentItem(targetPosition, smooth)
    }

    override fun onGetCurrentPosition(): Int = viewPager.currentItem

    override fun onPageScrollStateChanged(state: Int) {
        tabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.onPageSelected(position)
    }
}
