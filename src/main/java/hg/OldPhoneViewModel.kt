/*
 * Holds the state for checking the current phone number: the user's number, read once at creation,
 * and an AuthCode countdown. sendAuthCode and verifyCode each run an API call in a coroutine. A
 * valid send starts the countdown, and a valid check opens the reset-phone screen. The fragment
 * reads canSend directly, since it is a plain flag and not LiveData.
 */
package hg

import api.ParentApi
import api.safeApiCall
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthCode
import ui.base.BaseViewModel
import app.client.ClientManager
import app.client.Navigator
import app.ext.launchInViewModel
import toast.ToastUtil.dismissLoading
import toast.ToastUtil.show as toast
import kotlinx.coroutines.delay

class OldPhoneViewModel(private val api: ParentApi) : BaseViewModel() {

    private val telMutable = MutableLiveData("")
    val tel: LiveData<String> = telMutable

    private val countDownMutable = MutableLiveData(AuthCode())
    val countDown: LiveData<AuthCode> = countDownMutable

    var canSend = true

    init {
        val userClient = ClientManager.instance.getCurrentUserValue()

        // If there is no current user, tel is set to null.
        telMutable.value = userClient?.tel
    }

    /**
     * 获取验证码
     */
    fun sendAuthCode() {

        // The flag is cleared before the request, so a second tap before the response is ignored.
        // It is restored only on failure, because on success it stays false through the countdown.
        canSend = false

        launchInViewModel {

            // Falls back to a "network error" response on failure and handles an invalid token
            val response = safeApiCall {

                api.fetchChangeTelCode()
            }

            if (response.validate()) {

                startCountDown()
                toast("发送成功~")
            } else {

                canSend = true
                toast(response.message)
            }
        }
    }

    fun verifyCode(code: String) {

        launchInViewModel {

            val response = safeApiCall {

                api.checkChangeTelCode(code)
            }

            if (response.validate()) {

                Navigator.getNavigator().getUserRouter.let {

                    // Passes the verified code, not a phone number, to openResetPhone.
                    it.openResetPhone(code)
                }

                dismissLoading()
            } else {

                toast(response.message)
            }

        }
    }

    fun startCountDown() {

        canSend = false

        launchInViewModel {

            // The loop counts from 60 down to 0 inclusive, which gives 61 values one second apart.
            // Sending is allowed again only after about 61 seconds.
            var count = 60

            while (count >= 0) {

                countDownMutable.value = AuthCode(count)

                delay(1000)

                count--

            }

            canSend = true
        }

    }
}
