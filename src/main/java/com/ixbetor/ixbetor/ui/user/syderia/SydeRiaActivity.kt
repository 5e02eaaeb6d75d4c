package com.ixbetor.ixbetor.ui.user.syderia

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import syderia.SydeRiaFragment

/**
 * Thin host for SydeRiaFragment in the shared fragment-content layout.
 */
class SydeRiaActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return SydeRiaFragment.newFragment()
    }
}
