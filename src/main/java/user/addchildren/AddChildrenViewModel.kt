/*
 * Binds a student through the API, toasts the reply and, on success, signals a refresh and opens
 * the main screen.
 */
package user.addchildren

import api.onLoginExpired
import api.ParentApi
import ui.base.BaseViewModel
import app.client.Navigator
import app.course.event.RefreshSignal
import app.ext.launchInViewModel
import toast.ToastUtil
import com.ixbetor.ixbetor.domains.BaseResponse
import eventbus.EventBusCore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.AppViewModelFactory

class AddChildrenViewModel(private val api: ParentApi) : BaseViewModel() {

    fun bindStudent(
        name: String,
        id: String
    ) {
        launchInViewModel {
            val data = try {
                // The API takes id before name; an invalid token also triggers onLoginExpired on
                // the main thread.
                api.bindStudent(id,name).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Any?>(-1, null, "网络异常~")
            }
            ToastUtil.show(data.message)
            // Only when validate passes are listeners told to refresh and the main screen opened.
            if (data.validate()) {
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(RefreshSignal::class.java.name,RefreshSignal(),0)
                Navigator.openMain()
            }
        }
    }

}
