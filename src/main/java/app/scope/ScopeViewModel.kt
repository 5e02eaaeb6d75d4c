package app.scope

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

class ScopeViewModel : ViewModel() {
    var scope: Scope? = null

    /**
     * Closes the held scope only when it reports open via isNotClosed(), then drops the reference so it
     * cannot be closed twice.
     */
    override fun onCleared() {
        super.onCleared()
        scope?.let {
            if (it.isNotClosed()) {
                it.logger.debug("Closing scope $scope")
                it.close()
            }
        }
        scope = null
    }
}
