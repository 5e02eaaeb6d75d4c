/*
 * Does all its work in onCreate and shows no screen of its own.
 */
package com.ixbetor.ixbetor

import android.app.Activity
import android.os.Bundle

/**
 * Where a tapped push notification lands (the home screen names it by class and action): it
 * brings the app to the front through its launcher activity, which routes by role, and closes.
 */
class NotificationClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLaunchIntentForPackage gives null when the package has no launcher activity; then
        // nothing starts and the activity only closes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
