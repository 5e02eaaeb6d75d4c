/*
 * Hosts AboutUsFragment in the shared fragment-content layout; the fragment holds all of the
 * page's content and behaviour.
 */
package com.ixbetor.ixbetor.ui.aboutus

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import ui.aboutus.AboutUsFragment

class AboutUsActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return AboutUsFragment.newInstance()
    }
}
