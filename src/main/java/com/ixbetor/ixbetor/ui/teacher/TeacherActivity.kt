/*
 * Hosts the fragment from TeacherFragmentProvider on the shared fragment-content layout, enables
 * the exit prompt when created, and flushes pending push notifications from onReady.
 */
package com.ixbetor.ixbetor.ui.teacher

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.client.PushCenter
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import teacher.TeacherFragmentProvider

class TeacherActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableExitPrompt()
    }

    override fun onReady() {
        // Hands over notifications held by PushCenter once the base activity reports ready.
        PushCenter.getInstance().flushPendingNotification()
    }

    override fun createFragment(): Fragment {
        return TeacherFragmentProvider.create()
    }

}
