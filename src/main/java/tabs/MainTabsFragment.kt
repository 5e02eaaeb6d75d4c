/*
 * Builds a role's home screen from a title list and a page factory. It sets up a ViewPager2 whose
 * adapter is given the page count and pageBlock, and a bottom bar of equally wide labels built in
 * code and placed in the binding's navigationView. Tapping a label jumps to its page. The
 * page-change callback recolours the labels, so the bar follows the pager however the page
 * changes. Subclasses supply only the layout, the titles and the factory, and the size of titles
 * sets the page count.
 */
package tabs

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainPagerBindingBase
import app.ui.adapter.PageFragmentAdapter
import com.ixbetor.ixbetor.R
import ui.base.BaseFragment

/**
 * A role's home: the pager of its bottom tabs, one tab per title, pageBlock making the page of each
 * position.
 */
open class MainTabsFragment<DB : MainPagerBindingBase>(
    @LayoutRes layoutId: Int,
    private val titles: List<String>,
    private val pageBlock: (Int) -> Fragment,
) : BaseFragment<DB>(layoutId) {

    override fun initView() {
        super.initView()
        val pageCount = titles.size
        // Tabs switch from the bottom bar only, and every page stays alive.
        binding.pager.isUserInputEnabled = false
        // With the limit set to the page count, for example 3 tabs, the pager keeps all three
        // pages created instead of destroying the far ones.
        binding.pager.offscreenPageLimit = pageCount
        binding.pager.adapter = PageFragmentAdapter(childFragmentManager, lifecycle, pageCount, pageBlock)
        // The bar: a label per tab, the shown page's in the primary colour.
        val bar = LinearLayout(requireContext())
        val tabs = titles.mapIndexed { index, title ->
            TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
                // false switches without the scroll animation, so no pages in between are passed
                // through.
                setOnClickListener { binding.pager.setCurrentItem(index, false) }
                // A width of 0 with a weight of 1 gives every label an equal share of the bar;
                // three tabs get a third each.
                bar.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        binding.navigationView.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val select = { position: Int ->
            tabs.forEachIndexed { index, tab ->
                tab.setTextColor(ContextCompat.getColor(tab.context, if (index == position) R.color.color_primary else R.color.color_9A))
            }
        }
        // A registered callback does not report the page already shown, so the starting label is
        // coloured here by hand.
        select(binding.pager.currentItem)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }
}
