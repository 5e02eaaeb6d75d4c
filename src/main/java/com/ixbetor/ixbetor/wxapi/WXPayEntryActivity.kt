/*
 * Forwards incoming payment intents to PayCenter, then closes with empty animations so no
 * transition shows.
 */
package com.ixbetor.ixbetor.wxapi

import android.content.Intent
import android.os.Bundle
import com.ixbetor.ixbetor.R
import app.pay.PayCenter

class WXPayEntryActivity : android.app.Activity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayCenter.handleIntent(intent) {
            finishAfterTransition()
            overridePendingTransition(R.anim.animate_empty, R.anim.animate_empty)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null callback is passed here, so closing happens right away, and a null intent is
        // skipped but the activity still closes.
        intent?.let { PayCenter.handleIntent(it, null) }
        finishAfterTransition()
        overridePendingTransition(R.anim.animate_empty, R.anim.animate_empty)
    }
}
