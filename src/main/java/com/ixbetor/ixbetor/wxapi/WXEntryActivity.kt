/*
 * Forwards incoming share intents to the ShareCenter singleton, then closes with empty animations
 * so no transition shows.
 */
package com.ixbetor.ixbetor.wxapi

import android.content.Intent
import android.os.Bundle
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.share.ShareCenter

class WXEntryActivity : android.app.Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShareCenter.getInstance().dispatchIntent(intent) {
            finishAfterTransition()
            overridePendingTransition(R.anim.animate_empty, R.anim.animate_empty)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onCreate, this closes at once rather than inside a callback, and a null intent is
        // skipped but the activity still closes.
        intent?.let { ShareCenter.getInstance().dispatchIntent(it) }
        finishAfterTransition()
        overridePendingTransition(R.anim.animate_empty, R.anim.animate_empty)
    }
}
