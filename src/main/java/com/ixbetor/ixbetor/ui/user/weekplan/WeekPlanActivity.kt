/*
 * Hosts WeekPlanFragment, whose factory is named createFragment(), inside the shared
 * activity_fragment_content layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.weekplan

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.ui.weekplan.WeekPlanFragment

class WeekPlanActivity : AppActivity(R.layout.activity_fragment_content){
    override fun createFragment(): Fragment = WeekPlanFragment.createFragment()
}
