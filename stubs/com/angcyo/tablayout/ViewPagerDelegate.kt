// Stand-in for DslTabLayout's ViewPagerDelegate (com.angcyo.tablayout.ViewPagerDelegate): the pager
// side of a DslTabLayout, told when a tab is selected and asked for the current page.
package com.angcyo.tablayout

interface ViewPagerDelegate {
    fun onGetCurrentPosition(): Int

    /** [fromUser] is true when the tab was tapped, false when it follows the pager. */
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
