package com.library.common.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import callback.ExitCallback
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.library.common.R
import config.StatusConfig
import app.ext.dpToPx
import app.ext.finishAllActivities
import app.ext.launchInLifecycle
import app.ext.repeatOnState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navbar.NavBarHelper
import org.koin.android.ext.android.get
import ui.state.OrientationMode
import ui.state.ThemeMode
import toast.ToastUtil

open class BaseActivity(
    @LayoutRes private val layoutId: Int? = null
) : AppCompatActivity() {

    private var lastBackPressTime = 0L

    private var exitPending = false

    private var backLocked = false

    fun lockBack() {
        backLocked = true
    }

    /**
     * Resolved from Koin on first access, which is in onCreate.
     */
    val statusConfig: StatusConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<StatusConfig>()
    }

    override fun onBackPressed() {
        when {
            // After lockBack, back presses are swallowed; nothing in this class clears the lock.
            backLocked -> return
            // Once enableExitPrompt is called, back goes to the double-press exit check instead of
            // closing this activity.
            exitPending -> handleExit(null)
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // System bars are styled and hidden before super.onCreate so the window starts without
        // them.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        super.onCreate(savedInstanceState)
        layoutId?.let { setContentView(it) }

        // Runs after setContentView, so the collector styles bars for an inflated window.
        statusListenerConfig(statusConfig)
        applyOrientation()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("custom", "[$this dealloc]" + " ")
    }

    open fun getOrientation(): OrientationMode = OrientationMode.MODE_PORTRAIT

    // Re-applies the system bar style each time the status config emits.
    open fun statusListenerConfig(statusConfig: StatusConfig) {
        repeatOnState {
            // collectLatest drops styling from an older emission when a newer config arrives.
            statusConfig.flow.collectLatest { config ->
                ImmersionBar.with(this@BaseActivity, false)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(config.themeMode == ThemeMode.MODE_DARK, 1.0f)
                    .transparentStatusBar()
                    .fullScreen(config.isFullScreen)
                    .hideBar(if (config.isFullScreen) BarHide.FLAG_HIDE_BAR else BarHide.FLAG_SHOW_BAR)
                    .also {
                        // Navigation bar light or dark is set only when not full screen, since the
                        // bar is hidden otherwise.
                        if (!config.isFullScreen) {
                            if (config.isLightNavBar) {
                                NavBarHelper.setLightNavBar(this@BaseActivity)
                            } else {
                                NavBarHelper.setDarkNavBar(this@BaseActivity)
                            }
                        }
                    }
                    .apply {
                        // Black navigation bar with light icons is used only when BarUtils.getNavBarHeight() exceeds
                        // 40 dp converted to pixels; otherwise the configured color and theme
                        // apply.
                        if (BarUtils.getNavBarHeight()>dpToPx(40)) {
                            navigationBarColorInt(Color.BLACK)
                            navigationBarDarkIcon(false, 1.0f)
                        } else {
                            navigationBarColorInt(config.navBarColor)
                            navigationBarDarkIcon(config.navBarTheme == ThemeMode.MODE_DARK, 1.0f)
                        }
                    }
                    .init()
            }
        }
    }

    fun applyOrientation() {
        requestedOrientation =
            when (getOrientation()) {
                OrientationMode.MODE_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                OrientationMode.MODE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                OrientationMode.MODE_AUTO -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
    }

    override fun onResume() {
        super.onResume()
        // onReady runs 300 ms after each resume, on the main thread; the job is tied to the
        // lifecycle scope.
        lifecycleScope.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                onReady()
            }
        }

        Log.d("custom", "[$this resume]" + " ")

    }

    open fun onReady() { }

    // A second back press within 1.5 s exits; otherwise prompt and reset the timer after the window.
    open fun handleExit(exitCallback: ExitCallback?): Boolean {
        // Within 1500 ms of the last prompt every activity is finished; a press at 1499 ms exits,
        // one at 1500 ms prompts again.
        return if (System.currentTimeMillis() - lastBackPressTime < 1500L) {
            finishAllActivities()
            true
        } else {
            ToastUtil.show("您是否要离开APP？再按一次返回吧~")
            lastBackPressTime = System.currentTimeMillis()
            // Clearing the timestamp after the window means a later press always prompts, even if
            // the clock moved.
            launchInLifecycle {
                delay(1500L)
                lastBackPressTime = 0L
            }
            true
        }
    }

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish so it replaces the default close
        // animation.
        applyExitTransition()
    }

    open fun applyExitTransition() {
        // Activities started with the "isPresent" extra set to true slide down on close; all
        // others use the drawer animation.
        if (intent.extras != null &&
            intent.extras!!.getBoolean("isPresent", false)) {
            overridePendingTransition(
                R.anim.layer_up_entry,
                R.anim.layer_down_exit
            )
        } else {
            overridePendingTransition(
                R.anim.drawer_left_entry,
                R.anim.drawer_right_exit
            )
        }
    }

    fun enableExitPrompt() {
        exitPending = true
    }

}
