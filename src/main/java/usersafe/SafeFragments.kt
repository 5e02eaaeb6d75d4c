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

        // The layout calls these handlers through the presenter variable.
        binding.presenter = ToolbarActions()
        // Applies the presenter now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    inner class ToolbarActions : ClickListener {
        /**
         * The toolbar's main click always goes back to the main screen.
         */
        override fun onClick() {
            Navigator.openMain()
        }

        fun onFirstAction() {
            Navigator.instance.safeRoutes.showFirstSafeOption()
        }

        fun onSecondAction() {
            Navigator.instance.safeRoutes.showSecondSafeOption()
        }

        fun onThirdAction() {
            Navigator.instance.safeRoutes.showThirdSafeOption()
        }
    }

    companion object {
        fun create() = SafeFragments()
    }
}
