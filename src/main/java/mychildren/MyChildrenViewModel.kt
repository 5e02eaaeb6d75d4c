/*
 * Loads the client's students into list items and removes a student through ParentApi. loadData
 * wraps each student with the unbind setting read by parseArgs and publishes the list through
 * liveData. It then emits error, empty or success on stateFlow. removeStudent reports its outcome
 * by toast and, on success, posts the RefreshSignal that makes observers call loadData again.
 */
package mychildren

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.onLoginExpired
import ui.base.BaseViewModel
import app.client.ClientManager
import com.ixbetor.ixbetor.domains.BaseResponse
import app.course.event.RefreshSignal
import eventbus.EventBusCore
import app.ext.launchInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.reset.StudentFlag
import viewmodel.AppViewModelFactory
import state.CourseDetailState
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess
import toast.ToastUtil

class MyChildrenViewModel(private val api: ParentApi) : BaseViewModel(){

    private val dataLive = MutableLiveData<CourseDetailState>(CourseDetailState(ArrayList()))

    val liveData:LiveData<CourseDetailState> = dataLive
    /**
     * Defaults to true when the unBind key is absent; it is copied into every item's flag on load.
     */
    private var unbind = true

    override fun parseArgs(args: Bundle){
        unbind = args.getBoolean("unBind",true)
    }

    fun loadData(){
        ClientManager.instance.refreshStudents { students ->
            when {
                // A null list means the refresh failed: the previous list stays in liveData and
                // only the error state is emitted.
                students == null -> launchInViewModel { stateFlow.emit(StateError()) }
                else -> launchInViewModel {
                    val list = ArrayList<StudentFlag>()
                    for (item in students){
                        list.add(StudentFlag(item,unbind))
                    }
                    dataLive.value = CourseDetailState(list)
                    // Example: two students give a two-item list and StateSuccess, while zero
                    // students give an empty list and StateEmpty.
                    when {
                        list.isEmpty() -> stateFlow.emit(StateEmpty())
                        else -> stateFlow.emit(StateSuccess())
                    }
                }
            }
        }
    }

    fun removeStudent(studentId: String?) {
        launchInViewModel {
            val t = try {
                // A null id is sent as an empty string. An invalid token starts onLoginExpired in
                // a separate main-thread scope, and the response still goes through the validate
                // check below.
                api.removeStudent(studentId.orEmpty()).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the view model scope stops the coroutine instead of
                // being turned into a network-error toast.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes a local response with code -1, whose message is shown
                // if validate rejects it.
                BaseResponse(-1, null, "网络异常~")
            }
            if (t.validate()) {
                AppViewModelFactory.create(EventBusCore::class.java)
                    .postEvent(RefreshSignal::class.java.name, RefreshSignal(), 0L)
                ToastUtil.show("解绑成功~")
            }else{
                ToastUtil.show(t.message)
            }
        }
    }
}
