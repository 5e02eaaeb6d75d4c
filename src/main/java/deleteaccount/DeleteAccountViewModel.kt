/*
 * Holds the screen's phone number, its countdown value and the canSend flag that gates code
 * requests. requestAuthCode clears canSend and calls the API. On success it starts countDown,
 * which keeps canSend false until the count reaches 0; on failure canSend is restored at once.
 * deleteAccount sends the entered code and, on success, logs out and pushes the user role. Both
 * calls turn any non-cancellation exception into a -1 response and call onLoginExpired on the main
 * thread when the token is invalid.
 */
package deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CommonApi
import api.ParentApi
import api.onLoginExpired
import app.auth.AuthCode
import app.client.ClientManager
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import toast.ToastUtil.dismissLoading as hideLoading
import app.hud.showToast as toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountViewModel(private val api: CommonApi, private val parentApi: ParentApi) : BaseViewModel() {

	private val mutableTel = MutableLiveData("")
	val tel: LiveData<String> = mutableTel

	private val mutableCountdown = MutableLiveData(AuthCode())
	val countdown: LiveData<AuthCode> = mutableCountdown

	var canSend = true

	init {
		val user = ClientManager.instance.getCurrentUserValue()
		mutableTel.value = user?.tel
	}

	fun requestAuthCode() {
		canSend = false
		launchInViewModel {
			val res = try {
				val response = api.fetchCloseAccountCode()
				if (response.tokenInvalid()) {
					// expired session is handled on the main thread
					CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
				}
				response
			} catch (e: CancellationException) {
				// Cancellation is rethrown so it still propagates instead of becoming a
				// network-error response.
				throw e
			} catch (e: Exception) {
				BaseResponse(-1, null, "网络异常~")
			}
			if (res.validate()) {
				countDown()
				"发送成功~".toast()
			} else {
				canSend = true
				res.message.toast()
			}
		}
	}

	// Publishes the remaining seconds once per second, from 60 down to 0
	private fun countDown() {
		canSend = false
		launchInViewModel {
			// Sixty-one values are published, 60 down to 0, one second apart, so requests stay
			// locked for about 61 seconds.
			val initial = 60
			(initial downTo 0).forEach {
				mutableCountdown.value = AuthCode(it)
				delay(1000L)
			}
			canSend = true
		}
	}

	fun deleteAccount(code: String) {
		launchInViewModel {
			val res = try {
				val response = parentApi.closeAccount(code)
				if (response.tokenInvalid()) {
					// expired session is handled on the main thread
					CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
				}
				response
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				BaseResponse(-1, null, "网络异常~")
			}
			if (res.validate()) {
				ClientManager.instance.logout()
				ClientManager.instance.pushUserRole()
				hideLoading()
			} else {
				res.message.toast()
			}
		}
	}
}
