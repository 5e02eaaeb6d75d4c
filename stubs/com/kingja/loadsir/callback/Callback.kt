// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback.Callback): one state page (loading,
// empty, error...) that LoadSir shows over its target view.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {

    fun interface OnReloadListener {
        fun onReload(v: View)
    }

    /** The page's layout id. */
    abstract fun onCreateView(): Int

    /** Called once the page's view is inflated. */
    open fun onViewCreate(context: Context, view: View) {}

    /** Called on a tap on the page; false lets the tap ask for a reload. */
    open fun onReloadEvent(context: Context, view: View): Boolean = false
}
