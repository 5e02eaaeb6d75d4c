/*
 * Hosts CommonWebFragment, built by newInstance(), inside the shared activity_fragment_content
 * layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.web

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import ui.web.CommonWebFragment

class CommonWebActivity : AppActivity(R.layout.activity_fragment_content) {
    override fun createFragment(): Fragment = CommonWebFragment.newInstance()
}
