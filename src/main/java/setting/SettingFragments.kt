/*
 * Hosts the parent settings page. A Presenter bound to the layout turns row taps into router
 * calls, dialogs or view model calls. loadData asks for the cache size, which comes back through
 * cacheSizeLive and is bound to the layout. Clearing the cache and logging out each go through a
 * confirm dialog first.
 */
package setting

import androidx.fragment.app.viewModels
import app.binding.ListFooterBinding
import app.client.ClientManager
import app.client.Navigator
import app.garriro.GarriRoViewModel
import com.ixbetor.ixbetor.R
import dialog.showConfirmDialog
import listener.ClickListener
import ui.base.BaseFragment
import ui.popup.showSwitchClientPopup

/**
 * The parent's settings: account safety, the cache size and its clearing, the version with About
 * us, switching account and logging out. The cache rows share the teacher settings' view model.
 */
class SettingFragments : BaseFragment<ListFooterBinding>(R.layout.fragment_user_setting) {

    /**
     * Fragment-scoped, so each settings fragment gets its own instance.
     */
    private val viewModel by viewModels<GarriRoViewModel>()

    companion object {
        fun newInstance() = SettingFragments()
    }

    /**
     * As the ClickListener it also serves as the back handler, which returns to the main screen.
     */
    inner class Presenter : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun onPayRowClick() {
            Navigator.getNavigator().getUserRouter.openSafe()
        }

        fun onTipRowClick() {
            requireContext().showConfirmDialog(
                title = "温馨提示",
                content = "您是否清空本地缓存？"
            ) {
                // The application context outlives this fragment, so the view model can keep using
                // it after the fragment is gone.
                viewModel.clearCache(requireContext().applicationContext)
            }
        }

        fun onInfoRowClick() {
            Navigator.getNavigator().openAboutUs()
        }

        fun onActionRowAClick() {
            // Opens the popup for switching to another account.
            requireContext().showSwitchClientPopup()
        }

        fun onActionRowBClick() {
            requireContext().showConfirmDialog(
                title = "温馨提示",
                content = "您是否退出登录，回到首页？"
            ) {
                // pushUserRole runs after logout, so it sees the state that logout leaves behind.
                ClientManager.instance.logout()
                ClientManager.instance.pushUserRole()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.setPresenter(Presenter())
        binding.executePendingBindings()
    }

    override fun loadData() {
        // Only starts the size lookup; the value arrives through cacheSizeLive.
        viewModel.refreshCacheSize(requireContext().applicationContext)
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.cacheSizeLive.observe(viewLifecycleOwner) {
            // The view model's value is bound whole, and the layout reads the size from it.
            binding.setViewModel(it)
            binding.executePendingBindings()
        }
    }
}
