/*
 * Activity helpers that start and finish screens with the app's transition animations.
 * startActivityWithBundle goes through startActivityDebounced, which checks the shared top-level
 * lastClickTime and drops any launch within 300 ms of the last accepted one. The clear-task and
 * finish helpers skip that check.
 */
package app.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.R

import com.blankj.utilcode.util.ActivityUtils

/**
 * Written only inside the lock, and only when a launch is accepted.
 */
var lastClickTime = 0L

fun Activity.finishAllActivities() {
    ActivityUtils.finishAllActivities()
}


fun Activity.startActivityClearTop(target: Class<*>) {
    val intent = Intent(this, target).apply {
        // CLEAR_TASK with NEW_TASK empties the target's task first, so target becomes its only
        // activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    overridePendingTransition(0, R.anim.restart_exit)
}


fun Activity.finishWithTransition(animate: Boolean = true, reverse: Boolean = false) {
    finishAfterTransition()
    if (animate) {
        if (reverse) overridePendingTransition(R.anim.finish_reverse_enter, R.anim.finish_reverse_exit)
        else overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
    }
}

fun Activity.startActivityWithBundle(
    target: Class<*>,
    finishCurrent: Boolean = false,
    bundleBuilder: (Bundle.() -> Unit)? = null
) {
    // Debounced, with the present animations and isPresent set to true in the extras.
    startActivityDebounced(
        target = target,
        finishCurrent = finishCurrent,
        animate = true,
        isPresent = true,
        bundleBuilder = bundleBuilder
    )
}

/**
 * 防抖跳转 Activity，带动画、Bundle扩展、是否finish等功能
 */
fun Activity.startActivityDebounced(
    target: Class<*>,
    finishCurrent: Boolean = false,
    animate: Boolean = true,
    isPresent: Boolean = false,
    bundleBuilder: (Bundle.() -> Unit)? = null
) {
    // A string literal is interned, so every call locks the same object.
    synchronized("PUSH-LOCK") {
        // Needs a gap above 300 ms: after a launch accepted at 1000, a call at 1300 is dropped and
        // one at 1301 goes through.
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this, target).apply {
                val bundle = Bundle().apply {
                    putBoolean("isPresent", isPresent)
                    // Runs after isPresent is put, so the builder can overwrite that key.
                    bundleBuilder?.invoke(this)
                }

                putExtras(bundle)
            }
            startActivity(intent)
            if (finishCurrent) finishAfterTransition()
            if (animate) {
                if (isPresent) overridePendingTransition(R.anim.present_enter, R.anim.present_exit)
                else overridePendingTransition(R.anim.push_enter, R.anim.push_exit)
            }
        }
    }
}

fun Activity.startActivityClearTopAnim(target: Class<*>, animate: Boolean = false) {
    val intent = Intent(this, target).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    if (animate) overridePendingTransition(R.anim.push_enter, R.anim.push_exit)
    else overridePendingTransition(0, 0)
}
