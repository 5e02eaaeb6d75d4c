/*
 * Supplies AppActivity, built with the shared fragment-content layout, with a new LoginFragment
 * from createFragment.
 */
package com.ixbetor.ixbetor.ui.login

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.base.AppActivity
import app.login.LoginFragment

class LoginActivity : AppActivity(R.layout.activity_fragment_content) {

    override fun createFragment(): Fragment {
        return LoginFragment.create()
    }

}
