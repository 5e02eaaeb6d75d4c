package app.client

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.b0_2

class ForegroundCallbacks : b0_2.c_2 {
    override fun a(activity: Activity) {
        // Foreground work is skipped entirely until privacy has been agreed.
        if (ClientManager.getInstance().isPrivacyAgreed) {
            ClientManager.getInstance().refresh()
            PushCenter.getInstance().loadBadge()
        }
    }

    /**
     * Going to background only logs; nothing is refreshed or stopped.
     */
    override fun b(activity: Activity) {
        Log.d("custom", "Background" + ' ' + "")
    }
}
