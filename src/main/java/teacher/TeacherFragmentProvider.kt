/*
 * Builds the teacher's home as a MainTabsFragment with three tabs. Position 0 maps to the home
 * page, 1 to messages, and any other position to Mine. TeacherFragmentProvider.create hands out a
 * new one on each call.
 */
package teacher

import androidx.fragment.app.Fragment
import app.binding.MainPagerBinding2
import app.teacher.mine.TeacherMineFragment
import com.ixbetor.ixbetor.R
import home.TeacherHomeFragment
import tabs.MainTabsFragment
import ui.teacher.message.TeacherMessageFragment

/**
 * Teacher home: the tabs Home, Messages and Mine.
 */
class TeacherMainFragment : MainTabsFragment<MainPagerBinding2>(R.layout.fragment_teacher_main, listOf("首页", "消息", "我的"), { position ->
    when (position) {
        0 -> TeacherHomeFragment()
        1 -> TeacherMessageFragment.create()
        else -> TeacherMineFragment.newInstance()
    }
})

object TeacherFragmentProvider {
    fun create(): Fragment = TeacherMainFragment()
}
