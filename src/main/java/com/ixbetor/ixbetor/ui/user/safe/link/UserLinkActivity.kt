/*
 * Hosts UserLinkFragment from newInstance(), and AppActivity is given no layout argument here.
 */
package com.ixbetor.ixbetor.ui.user.safe.link

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import userlink.UserLinkFragment

class UserLinkActivity : AppActivity(){
    override fun createFragment(): Fragment = UserLinkFragment.newInstance()
}
