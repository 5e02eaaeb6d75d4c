package com.ixbetor.ixbetor.ui.user.zenrezo

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.zenrezo.ZenreZoFragment

/**
 * Hosts ZenreZoFragment inside the shared activity_fragment_content layout passed to
 * AppActivity.
 */
class ZenreZoActivity : AppActivity(R.layout.activity_fragment_content){
    override fun createFragment(): Fragment = ZenreZoFragment.create()
}
