/*
 * Supplies a new ApplyFragment to AppActivity with the activity_apply layout; onCreate only calls
 * the base class and adds nothing else.
 */
package com.ixbetor.ixbetor.ui.user.apply

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.apply.ApplyFragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity

class ApplyActivity : AppActivity(R.layout.activity_apply) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return ApplyFragment.newInstance()
    }
}
