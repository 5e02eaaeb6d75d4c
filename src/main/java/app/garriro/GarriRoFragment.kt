/*
 * Builds a settings screen whose clickable items call methods on a SettingActions presenter bound
 * into the data binding. Cache size flows one way: loadData asks GarriRoViewModel to refresh, the
 * view model publishes a Setting on cacheSizeLive, and the observer registered in initEvents
 * writes it into the binding. Clearing the cache goes through the same path, because the view
 * model refreshes the size in CacheManager's callback, so the screen updates without further calls
 * here.
 */
package app.garriro

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.base.BaseFragment
import app.binding.CourseListBinding
import app.client.ClientManager
import app.client.Navigator
import listener.ClickListener
import com.ixbetor.ixbetor.R
import dialog.showConfirmDialog
import ui.popup.showSwitchClientPopup

class GarriRoFragment :
    BaseFragment<CourseListBinding>(R.layout.fragment_teacher_setting) {

    private val viewModel by viewModels<GarriRoViewModel>()

    companion object {
        fun newInstance() = GarriRoFragment()

    }

    /**
     * Inner class so each action can reach requireContext() and viewModel; requireContext() throws
     * if a click arrives while the fragment is not attached.
     */
    inner class SettingActions : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun onDataReset() {
            Navigator.getNavigator().openAboutUs()
        }

        fun showClearCacheDialog() {
            requireContext().showConfirmDialog(
                title = "温馨提示",
                content = "您是否清空本地缓存？"
            ) {
                // Passes the application context, which outlives this fragment, because the
                // context travels on into the view model's clearCache callback.
                viewModel.clearCache(requireContext().applicationContext)
            }
        }

        fun showLogoutDialog() {
            requireContext().showConfirmDialog(
                title = "温馨提示",
                content = "您是否退出登录，回到首页？"
            ) {
                ClientManager.instance.logout()
                ClientManager.instance.pushUserRole()
            }
        }

        fun logoutNow() {
            Navigator.getNavigator().getTeacherRouter.openElbeZa()
        }

        fun showAboutPage() {
            requireContext().showSwitchClientPopup()
        }
    }

    /**
     * Binds the presenter before executePendingBindings() so click bindings resolve against it.
     */
    override fun initView() {
        super.initView()
        binding.setPresenter(SettingActions())
        binding.executePendingBindings()
    }

    override fun loadData() {
        viewModel.refreshCacheSize(requireContext().applicationContext)
    }

    override fun initEvents() {
        super.initEvents()
        // Observes with the view lifecycle so updates stop when the view is destroyed, and calls
        // executePendingBindings() after each update.
        viewModel.cacheSizeLive.observe(viewLifecycleOwner, Observer {
            binding.setViewState(it)
            binding.executePendingBindings()
        })
    }
}
