/*
 * Supplies a new WelneLioFragment from createFragment, using AppActivity's no-argument constructor
 * instead of passing a layout.
 */
package com.ixbetor.ixbetor.ui.teacher.welnelio

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import ui.teacher.welnelio.WelneLioFragment

class TeacherWelneLioActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return WelneLioFragment.newInstance()
    }
}
