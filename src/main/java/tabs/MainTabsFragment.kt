package tabs

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.binding.MainPagerBindingBase
import app.ui.adapter.PageFragmentAdapter
import ui.base.BaseFragment

/**
 * A role's home: the pager of its bottom tabs, pageBlock making the page of each position.
 */
open class MainTabsFragment<DB : MainPagerBindingBase>(
    @LayoutRes layoutId: Int,
    private val pageCount: Int,
    private val pageBlock: (Int) -> Fragment,
) : BaseFragment<DB>(layoutId) {

    override fun initView() {
        super.initView()
        // Tabs switch from the bottom bar only, and every page stays alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = pageCount
        binding.pager.adapter = PageFragmentAdapter(childFragmentManager, lifecycle, pageCount, pageBlock)
    }
}
