/*
 * Hosts OldPhoneFragment from newInstance(), and AppActivity is given no layout argument here.
 */
package com.ixbetor.ixbetor.ui.user.safe.phone.old

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import hg.OldPhoneFragment

class OldPhoneActivity : AppActivity(){
    override  fun createFragment(): Fragment =  OldPhoneFragment.newInstance()
}
