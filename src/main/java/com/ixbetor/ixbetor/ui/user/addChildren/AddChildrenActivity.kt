/*
 * Supplies a new AddChildrenFragment to AppActivity with the activity_apply layout; onCreate only
 * delegates to the base class and adds no behaviour.
 */
package com.ixbetor.ixbetor.ui.user.addChildren

import user.addchildren.AddChildrenFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity

class AddChildrenActivity : AppActivity(R.layout.activity_apply) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return AddChildrenFragment.newInstance()
    }
}
