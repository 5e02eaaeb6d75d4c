/*
 * Hosts a five-page pager of order lists with a tab strip, where each page is an OrderListFragment
 * that TabFragmentFactory gives a different status filter. OrderViewModel holds the selected
 * index. initView restores that index into both the pager and the tabs. The page callback reports
 * swipes back to the view model, and initEvents mirrors later index changes onto the tab layout.
 */
package myorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBindingBase
import ui.base.BaseFragment
import listener.ClickListener
import app.client.Navigator
import app.ui.adapter.PageFragmentAdapter
import tabs.binding.TabPagerBinder
import com.ixbetor.ixbetor.R
import order.list.OrderListFragment

class MyOrderFragment : BaseFragment<TabPagerBindingBase>(R.layout.fragment_my_order) {

    companion object {
        fun newInstance(): MyOrderFragment {
            val fragment = MyOrderFragment()
            return fragment
        }
    }

    private val viewModel: OrderViewModel by viewModels()

    /**
     * Set as the layout's handler; any click it receives sends the user to the main screen through
     * Navigator.
     */
    inner class ActionListener : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }

    override fun initView() {
        super.initView()
        // Called before the selected index is read below, so an index taken from the arguments is
        // already in place.
        viewModel.initArgs(arguments)
        binder.handler = ActionListener()
        // A limit of 5 covers all five pages, so once a page is created it stays attached instead
        // of being recreated on swipe.
        binder.pager.offscreenPageLimit = 5
        binder.pager.adapter = PageFragmentAdapter(childFragmentManager, lifecycle, 5, TabFragmentFactory)
        // Passing false jumps without animation; a null index falls back to the first page.
        binder.pager.setCurrentItem(viewModel.selectedIndexLiveData.value ?: 0, false)
        // This callback is removed again in releaseViews, so each view gets exactly one
        // registration.
        binder.pager.registerOnPageChangeCallback(pageChangeCallback)
        binder.tabLayout.setCurrentItem(viewModel.selectedIndexLiveData.value ?: 0)
        TabPagerBinder.create(binding.pager, binding.tabLayout)
        binder.executePendingBindings()
    }

    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * The cast gives null when the page has not been created yet, and selectTab accepts
             * that null.
             */
            override fun onPageSelected(position: Int) {
                // FragmentStateAdapter tags its fragments as "f" + item id
                val currentFragment = childFragmentManager.findFragmentByTag("f${position}") as? OrderListFragment
                viewModel.selectTab(position, currentFragment)
            }
        }
    }

    override fun releaseViews() {
        super.releaseViews()
        binder.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner) {
            binder.tabLayout.setCurrentItem(it)
        }
    }

    /**
     * Maps a page position to a new OrderListFragment. Position 0 passes a null filter, and
     * positions 1 to 4 pass 0 to 3, so page 3 gets 2. Any other position leaves the filter unset.
     */
    object TabFragmentFactory : (Int) -> Fragment {
        override fun invoke(position: Int): Fragment {
            val fragment = OrderListFragment.newInstance()
            when (position) {
                0 -> {
                    fragment.setStatusFilter(null)
                }
                1 -> {
                    fragment.setStatusFilter(0)
                }
                2 -> {
                    fragment.setStatusFilter(1)
                }
                3 -> {
                    fragment.setStatusFilter(2)
                }
                4 -> {
                    fragment.setStatusFilter(3)
                }
            }
            return fragment
        }
    }
}
