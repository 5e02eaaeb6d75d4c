/*
 * Hosts SafeFragments from its create() factory, and AppActivity is given no layout argument.
 */
package com.ixbetor.ixbetor.ui.user.safe

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import usersafe.SafeFragments

class SafeActivity : AppActivity() {
    override fun createFragment(): Fragment =SafeFragments.create()
}
