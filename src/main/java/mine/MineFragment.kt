/*
 * Shows the parent's profile header and sends taps on the header, the order shortcuts and the menu
 * rows to the user router. The header is redrawn on every resume through showUser, which also sets
 * the login flag: first from the cached user, then from a fresh fetch. Every action except
 * settings calls requireLogin(true) first and goes on only when it returns true.
 */
package mine

import app.binding.UserProfileBinding3
import app.client.ClientManager
import app.client.Navigator
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.User
import ui.base.BaseFragment

/**
 * The parent's Mine tab: the profile header (the user when logged in, a login prompt otherwise),
 * the five order shortcuts and the menu.
 */
class MineFragment : BaseFragment<UserProfileBinding3>(R.layout.fragment_user_mine) {

    companion object {
        fun newInstance() = MineFragment()
    }

    override fun initView() {
        super.initView()
        // MineActions is bound as the presenter, so the layout's clicks land in its methods.
        binder.setPresenter(MineActions())
        binder.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        // Every visit re-reads the login and refetches the user, so edits and logins made on other
        // screens show on return.
        showUser(ClientManager.instance.getCurrentUserValue())
        // The fetched user replaces the cached one as soon as it arrives, through the same
        // showUser.
        ClientManager.instance.refreshUserInfo { showUser(it) }
    }

    private fun showUser(user: User?) {
        // The refetch can answer after the view is gone.
        if (view == null) return
        // The flag comes from requireLogin() without arguments; it is set together with the user,
        // then both are flushed at once.
        binder.setFlag(ClientManager.instance.requireLogin())
        binder.setUser(user)
        binder.executePendingBindings()
    }

    inner class MineActions {
        /**
         * Looked up again on each use rather than stored.
         */
        private val router get() = Navigator.getNavigator().getUserRouter

        // The header: the profile, or the login screen for a guest.
        fun clear() {
            if (ClientManager.instance.requireLogin(true)) router.openUserInfo()
        }

        // The order shortcuts open My orders at the tab of the same position.
        fun openPage0() = openOrders(0)

        fun openPage1() = openOrders(1)

        fun openPage2() = openOrders(2)

        fun openPage3() = openOrders(3)

        fun openPage4() = openOrders(4)

        /**
         * The index runs from 0 to 4, one for each shortcut; the page opens only when
         * requireLogin(true) returns true.
         */
        private fun openOrders(index: Int) {
            if (ClientManager.instance.requireLogin(true)) router.openMyOrders(index)
        }

        fun setDisplayEnabled() {
            // Opens the children list under the same login check.
            if (ClientManager.instance.requireLogin(true)) router.openMyChildren()
        }

        fun refresh() {
            // Opens the pickup records under the same login check.
            if (ClientManager.instance.requireLogin(true)) router.openPickUpRecords()
        }

        fun sync() {
            // Settings is the only row that opens without the login check.
            router.openSettings()
        }
    }
}
