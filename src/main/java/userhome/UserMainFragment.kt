package userhome

import app.binding.MainPagerBinding
import com.ixbetor.ixbetor.R
import home.HomeFragment
import tabs.MainTabsFragment
import ui.user.message.MessageFragment

/**
 * Parent home: the tabs Home and Messages.
 */
class UserMainFragment : MainTabsFragment<MainPagerBinding>(R.layout.fragment_user_main, 2, { position ->
    when (position) {
        0 -> HomeFragment.create()
        else -> MessageFragment.createFragment()
    }
}) {

    companion object {
        fun create() = UserMainFragment()
    }
}
