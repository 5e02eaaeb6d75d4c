/*
 * Defines the LoadSir empty page, which inflates LoadLayouts.EMPTY_STATE; the class is open for
 * subclassing.
 */
package app.loadstate

import com.kingja.loadsir.callback.Callback
import res.LoadLayouts

open class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return LoadLayouts.EMPTY_STATE
    }
}
