/*
 * Hosts DeleteAccountFragment, built by newInstance(), in AppActivity, which is given no layout
 * argument here.
 */
package com.ixbetor.ixbetor.ui.user.safe.delete

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import deleteaccount.DeleteAccountFragment

class DeleteAccountActivity : AppActivity() {
    override fun createFragment(): Fragment  = DeleteAccountFragment.newInstance()
}
