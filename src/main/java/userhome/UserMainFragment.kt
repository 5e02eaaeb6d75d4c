package userhome

import app.binding.MainPagerBinding
import app.ui.adapter.PageFragmentAdapter
import com.ixbetor.ixbetor.R
import home.HomeFragment
import ui.base.BaseFragment
import ui.user.message.MessageFragment

/**
 * Parent home: the pager of the bottom tabs (Home, Messages).
 */
class UserMainFragment : BaseFragment<MainPagerBinding>(R.layout.fragment_user_main) {

    override fun initView() {
        super.initView()
        // Tabs switch from the bottom bar only, and every page stays alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = PageFragmentAdapter(childFragmentManager, lifecycle, 2) { position ->
            when (position) {
                0 -> HomeFragment.create()
                else -> MessageFragment.createFragment()
            }
        }
    }

    companion object {
        fun create() = UserMainFragment()
    }
}
