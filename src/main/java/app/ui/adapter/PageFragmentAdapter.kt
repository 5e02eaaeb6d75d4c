/*
 * ViewPager2 adapter with a set page count; pageBlock creates the fragment for each position on
 * demand.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter (
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private var mFragmentCount: Int,
    private val pageBlock: (Int) -> Fragment
)
    : FragmentStateAdapter(manager, lifecycle){
    /**
     * The count stays as passed in, since nothing here updates it.
     */
    override fun getItemCount(): Int {
        return mFragmentCount
    }

    override fun createFragment(position: Int): Fragment {
        //创建Fragment
        return pageBlock.invoke(position)
    }
}
