/*
 * Hosts UserMessageListFragment, built by its create() factory, in AppActivity, which is given no
 * layout argument here.
 */
package com.ixbetor.ixbetor.ui.user.message.list

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import user.message.list.UserMessageListFragment

class MessageListActivity : AppActivity() {
    override fun createFragment(): Fragment = UserMessageListFragment.create()
}
