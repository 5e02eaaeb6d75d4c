/*
 * Hosts MyChildrenFragment, built by its create() factory, inside the shared
 * activity_fragment_content layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.mychildren

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import mychildren.MyChildrenFragment

class MyChildrenActivity : AppActivity(R.layout.activity_fragment_content){

    override fun createFragment(): Fragment {
       return MyChildrenFragment.create()
    }
}
