/*
 * Defines the LoadSir error page; it inflates the LoadLayouts.EMPTY_STATE layout and returns true
 * from onReloadEvent on every call.
 */
package app.loadstate

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import res.LoadLayouts

class ErrorCallback() : Callback() {
    override fun onCreateView(): Int {
        return LoadLayouts.EMPTY_STATE
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
