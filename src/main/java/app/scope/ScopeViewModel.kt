package app.scope

import androidx.lifecycle.ViewModel
import gj.a_2

class ScopeViewModel : ViewModel() {
    var scope: a_2? = null

    /**
     * Closes the held scope only when it reports open via n(), then drops the reference so it
     * cannot be closed twice.
     */
    override fun onCleared() {
        super.onCleared()
        scope?.let {
            if (it.n()) {
                it.j().b("Closing scope $scope")
                it.e()
            }
        }
        scope = null
    }
}
