/*
 * Builds the parent's home from MainTabsFragment with three tabs. Position 0 maps to the home
 * page, 1 to messages, and any other position to Mine. create gives a new instance each time it is
 * called.
 */
package userhome

import app.binding.MainPagerBinding
import com.ixbetor.ixbetor.R
import home.HomeFragment
import mine.MineFragment
import tabs.MainTabsFragment
import ui.user.message.MessageFragment

/**
 * Parent home: the tabs Home, Messages and Mine.
 */
class UserMainFragment : MainTabsFragment<MainPagerBinding>(R.layout.fragment_user_main, listOf("首页", "消息", "我的"), { position ->
    when (position) {
        0 -> HomeFragment.create()
        1 -> MessageFragment.createFragment()
        else -> MineFragment.newInstance()
    }
}) {

    companion object {
        fun create() = UserMainFragment()
    }
}
