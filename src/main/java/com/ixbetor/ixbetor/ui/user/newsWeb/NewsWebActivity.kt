/*
 * Hosts NewsWebFragment, built by its create() factory, inside the shared
 * activity_fragment_content layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.newsWeb

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.newsweb.NewsWebFragment

class NewsWebActivity : AppActivity(R.layout.activity_fragment_content) {
    override fun createFragment(): Fragment = NewsWebFragment.create()
}
