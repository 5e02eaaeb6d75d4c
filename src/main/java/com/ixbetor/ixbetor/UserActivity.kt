/*
 * Hosts UserMainFragment in the shared fragment-content layout and turns on the exit prompt in
 * onCreate, after the base activity's own setup has run.
 */
package com.ixbetor.ixbetor

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import userhome.UserMainFragment

class UserActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent home is a root screen too: back asks before leaving the app.
        enableExitPrompt()
    }

    override fun createFragment(): Fragment {
        return UserMainFragment.create()
    }
}
