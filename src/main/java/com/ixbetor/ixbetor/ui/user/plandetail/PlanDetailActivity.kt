/*
 * Hosts PlanDetailFragment, built by newInstance(), inside the shared activity_fragment_content
 * layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.plandetail

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import planDetail.PlanDetailFragment

class PlanDetailActivity : AppActivity(R.layout.activity_fragment_content){
    override fun createFragment(): Fragment =PlanDetailFragment.newInstance()
}
