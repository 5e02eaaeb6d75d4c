/*
 * Supplies AppActivity, through its no-argument constructor, with a WeChatBindFragment from
 * createFragment.
 */
package com.ixbetor.ixbetor.ui.login

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import app.login.WeChatBindFragment

class WeChatBindActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return WeChatBindFragment.create()
    }

}
