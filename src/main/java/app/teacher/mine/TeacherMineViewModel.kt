/*
 * Fetches the current user through ClientManager, holds it in LiveData and reports the result as a
 * state on stateFlow.
 */
package app.teacher.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.client.ClientManager
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.User
import ui.state.StateError
import ui.state.StateSuccess

class TeacherMineViewModel : BaseViewModel() {

    /**
     * Starts as null, so observers see no user until the first load succeeds.
     */
    private val userData = MutableLiveData<User>(null)
    val userLiveData: LiveData<User> = userData

    fun loadData() {
        // A null result from refreshUserInfo is treated as a load failure and posts StateError.
        ClientManager.instance.refreshUserInfo { data ->
            if (data == null) {
                // emit is a suspending call, so each state is sent from a coroutine started in the
                // view model.
                launchInViewModel {
                    stateFlow.emit(StateError())
                }
            } else {
                // setValue only works on the main thread, so this callback has to run there.
                userData.setValue(data)
                launchInViewModel {
                    stateFlow.emit(StateSuccess())
                }
            }
        }
    }
}
