/*
 * Hosts ResetPhoneFragment, built by newInstance(), in AppActivity, which is given no layout
 * argument here.
 */
package com.ixbetor.ixbetor.ui.user.safe.phone.reset

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import app.user.resetphone.ResetPhoneFragment

class ResetPhoneActivity : AppActivity(){

    override fun createFragment(): Fragment = ResetPhoneFragment.newInstance()
}
