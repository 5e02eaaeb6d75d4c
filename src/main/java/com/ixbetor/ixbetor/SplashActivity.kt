/*
 * Hosts SplashFragment, where all splash behaviour lives. This activity only supplies the fragment
 * through createFragment and overrides the swipe-back flag.
 */
package com.ixbetor.ixbetor

import androidx.fragment.app.Fragment
import app.splash.SplashFragment
import com.ixbetor.ixbetor.base.AppActivity

/**
 * Launcher: the splash page, which asks for the agreement on first run and opens the home.
 */
class SplashActivity : AppActivity() {

    // Marks the first screen (ClientManager.onActivityEntered's isFirst): the upgrade prompt and the
    // expired-login prompt wait for the screen it opens.
    override fun isSwipeBackEnabled() = true

    override fun createFragment(): Fragment {
        return SplashFragment()
    }
}
