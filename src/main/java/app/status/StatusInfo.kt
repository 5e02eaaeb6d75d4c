/*
 * Holds one screen's system-bar settings as mutable fields with defaults: dark theme, not full
 * screen, a transparent status bar and a white, light navigation bar. handle() resets only the two
 * status-bar fields and leaves the navigation-bar fields as they were.
 */
package app.status

import android.graphics.Color
import ui.state.ThemeMode

/**
 * 页面的状态栏/导航栏配置，由 BaseFragment 推给 StatusViewModel，BaseActivity 据此设置系统栏
 */
data class StatusInfo(
    var themeMode: ThemeMode = ThemeMode.MODE_DARK,
    var isFullScreen: Boolean = false,
    var statusBarColor: Int = Color.TRANSPARENT,
    var isLightNavBar: Boolean = true,
    var navBarColor: Int = Color.WHITE,
    var navBarTheme: ThemeMode = ThemeMode.MODE_DARK,
) {
    /**
     * The page handles the status bar itself (its layout keeps a status-bar-high spacer): the bar
     * stays shown and transparent over the page's own header.
     */
    fun handle() {
        isFullScreen = false
        statusBarColor = Color.TRANSPARENT
    }
}
