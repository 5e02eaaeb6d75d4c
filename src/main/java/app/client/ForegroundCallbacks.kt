/*
 * On each return to the foreground, and only after privacy is agreed, this refreshes user info and
 * reloads the push badge; going to the background only logs.
 */
package app.client

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.Utils

class ForegroundCallbacks : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity) {
        if (ClientManager.instance.privacyAgreed) {
            ClientManager.instance.refreshUserInfo()
            PushCenter.getInstance().loadBadge()
        }
    }

    override fun onBackground(activity: Activity) {
        Log.d("custom", "Background" + ' ' + "")
    }
}
