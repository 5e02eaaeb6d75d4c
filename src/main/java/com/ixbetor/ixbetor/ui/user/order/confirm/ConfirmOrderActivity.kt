/*
 * Hosts ConfirmOrderFragment, built by newInstance() with no arguments, inside the shared
 * activity_fragment_content layout passed to AppActivity.
 */
package com.ixbetor.ixbetor.ui.user.order.confirm

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.order.confirm.ConfirmOrderFragment

class ConfirmOrderActivity : AppActivity(R.layout.activity_fragment_content) {
    override fun createFragment(): Fragment = ConfirmOrderFragment.newInstance()
}
