/*
 * Hides or shows the activity window's status bar through ImmersionBar, always acting on
 * this.window.
 */
package app.statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * 可以设置隐藏状态栏
 */
fun Activity.hideStatusBar() {
    ImmersionBar.hideStatusBar(this.window)
}

fun Activity.showStatusBar() {
    ImmersionBar.showStatusBar(this.window)
}
