/*
 * Hosts one fragment per screen: subclasses return it from createFragment, and onCreate puts it in
 * fragment_container with the intent extras as its arguments. Each resume reports the activity and
 * its swipe-back setting to ClientManager.
 */
package com.ixbetor.ixbetor.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.client.ClientManager
import com.library.common.base.BaseActivity
import com.ixbetor.ixbetor.R

open class AppActivity(
        layoutId: Int? = R.layout.activity_fragment_content,
) : BaseActivity(layoutId) {
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are set before the commit so the fragment can read them. A null from
        // createFragment skips the transaction and leaves currentFragment null.
        currentFragment = createFragment()?.also {
            it.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, it)
                    .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFragment = null
    }


    open fun isSwipeBackEnabled(): Boolean = false

    // 当前页默认的Fragment实现类
    open fun createFragment(): Fragment? = null

    override fun onResume() {
        super.onResume()
        ClientManager.onActivityEntered(this, isSwipeBackEnabled())
    }

}
