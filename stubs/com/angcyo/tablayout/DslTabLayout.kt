// Stand-in for DslTabLayout (com.angcyo.tablayout.DslTabLayout): a row of tab views (its children),
// one of them selected. A tap selects a tab and moves the pager through its ViewPagerDelegate; the
// pager's page events select the tab. It draws no moving indicator.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var delegate: ViewPagerDelegate? = null
    private var current = -1

    fun setupViewPager(delegate: ViewPagerDelegate) {
        this.delegate = delegate
        setCurrentItem(delegate.onGetCurrentPosition())
    }

    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        val from = current
        current = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        delegate?.onSetCurrentItem(from, index, from == index, fromUser)
    }

    override fun onViewAdded(child: View) {
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true) }
    }

    fun onPageScrollStateChanged(state: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun onPageSelected(position: Int) = setCurrentItem(position)
}
