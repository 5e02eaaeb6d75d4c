/*
 * Splash screen shown full screen with a white status bar that then starts background work. When
 * requireLogin() is true it waits 1.5 seconds, then pushes the user role and starts the push
 * service. Otherwise that work, plus the upgrade check, runs only when the protocol popup's
 * callback fires. Each sequence runs in a newly created MainScope.
 */
package app.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixbetor.ixbetor.R
import app.binding.FragmentSplashBinding
import app.cache.UserCache
import app.client.ClientManager
import app.client.PushCenter
import app.ext.launchInLifecycle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.status.StatusInfo
import ui.base.BaseFragment
import ui.popup.showProtocolPopup

class SplashFragment : BaseFragment<FragmentSplashBinding>(/*layoutId*/R.layout.fragment_splash) {

    override fun configStatusInfo(statusInfo: StatusInfo) {
        super.configStatusInfo(statusInfo)
        statusInfo.isFullScreen = true
        statusInfo.statusBarColor = Color.WHITE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ClientManager.instance.requireLogin()) {
            launchInLifecycle {
                delay(1500L)
                MainScope().launch {
                    ClientManager.instance.pushUserRole()
                    PushCenter.startPush() // 启动推送服务
                }

            }
        } else {

            requireContext().showProtocolPopup {
                // markLaunched follows clearAll, so the clear cannot wipe the mark it sets.
                UserCache.clearAll()
                UserCache.markLaunched()
                MainScope().launch {
                    ClientManager.initUpgradeCheck()
                    ClientManager.instance.pushUserRole()
                    PushCenter.startPush() // 启动推送服务
                }
            }
        }

    }
}
