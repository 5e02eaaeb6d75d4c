/*
 * Shows a toolbar screen and binds a presenter to it. The main click opens the main screen, and
 * each of the three actions looks up the navigator at click time to open a user route.
 */
package usersafe

import androidx.fragment.app.viewModels
import app.binding.BaseToolbarBinding
import app.client.Navigator
import com.ixbetor.ixbetor.R
import listener.ClickListener
import ui.base.BaseFragment

class SafeFragments : BaseFragment<BaseToolbarBinding>(R.layout.fragment_user_safe) {

    private val viewModel: UserSafeViewModel by viewModels()

    override fun initView() {
        super.initView()

        binding.presenter = ToolbarActions()
        // Flushes the binding right away so the presenter is in place before the first draw.
        binding.executePendingBindings()
    }

    inner class ToolbarActions : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun onFirstAction() {
            Navigator.getNavigator().getUserRouter.openOldPhone()
        }

        fun onSecondAction() {
            Navigator.getNavigator().getUserRouter.openUserLink()
        }

        fun onThirdAction() {
            Navigator.getNavigator().getUserRouter.openDeleteAccount()
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments set.
         */
        fun create() = SafeFragments()
    }
}
