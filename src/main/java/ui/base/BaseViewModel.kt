/*
 * Base view model that handles fragment arguments at most once and exposes a view-state flow that
 * starts out loading.
 */
package ui.base

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import ui.state.StateLoading
import ui.state.ViewState

open class BaseViewModel : androidx.lifecycle.ViewModel() {
    private var _argsHandled = false

    fun initArgs(args: Bundle?) {
        // Later calls do nothing, even when they bring new arguments, and a first call with null
        // args uses up the single chance.
        if (_argsHandled) return
        _argsHandled = true
        if (args != null) {
            parseArgs(args)
        }
    }

    open fun parseArgs(args: Bundle) {}
    val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow<ViewState>(StateLoading())
}
