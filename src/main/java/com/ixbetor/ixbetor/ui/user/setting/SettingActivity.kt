/*
 * Hosts SettingFragments from newInstance(), and AppActivity is given no layout argument here.
 */
package com.ixbetor.ixbetor.ui.user.setting

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import setting.SettingFragments

class SettingActivity : AppActivity(){

    override fun createFragment(): Fragment =SettingFragments.newInstance()
}
