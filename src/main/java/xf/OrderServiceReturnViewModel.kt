/*
 * Sends a refund request for the order id taken from the screen arguments and reports the outcome.
 * The server message is always shown as a toast. Only a response that passes validate() posts a
 * ReturnSuccessEvent through EventBusCore and navigates to the main screen.
 */
package xf

import android.os.Bundle
import api.OrderApi
import api.onLoginExpired
import app.client.Navigator
import app.course.event.ReturnSuccessEvent
import eventbus.EventBusCore
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import toast.ToastUtil
import com.ixbetor.ixbetor.domains.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.AppViewModelFactory

class OrderServiceReturnViewModel(
    private val api: OrderApi,
) : BaseViewModel() {

    /**
     * This stays empty until parseArgs runs, and it is also empty when the arguments lack the
     * "orderId" key.
     */
    private var orderId: String = ""

    override fun parseArgs(args: Bundle) {
        orderId = args.getString("orderId", "")
    }

    fun returnToServer(txt: String) {
        launchInViewModel {
            val data =
                try {
                    api.returnMoney(orderId, txt).apply {
                        if (tokenInvalid()) {
                            // The login-expired handling runs on the main thread in a new scope
                            // that is not tied to this view model.
                            CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a cancelled coroutine stops instead of
                    // being reported as a network error.
                    throw e
                } catch (e: Exception) {
                    // Any other failure becomes a code -1 response with a network-error message,
                    // so the toast below still shows.
                    BaseResponse(-1, null, "网络异常~")
                }
            ToastUtil.show(data.message)
            // When the response fails validation, the user sees only the message and stays on the
            // form.
            if (data.validate()) {
                AppViewModelFactory.create(EventBusCore::class.java)
                    .postEvent(
                        ReturnSuccessEvent::class.java.name,
                        ReturnSuccessEvent(),
                        0L,
                    )
                Navigator.openMain()
            }
        }
    }
}
