package com.ixbetor.ixbetor.ui.user.welnelio

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.welnelio.WelneLioFragment

/**
 * Hosts WelneLioFragment inside the shared activity_fragment_content layout passed to
 * AppActivity.
 */
class WelneLioActivity : AppActivity(R.layout.activity_fragment_content){

    override fun createFragment(): Fragment = WelneLioFragment.newInstance()
}
