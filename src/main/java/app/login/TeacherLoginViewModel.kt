/*
 * Holds the teacher login screen's state and performs both login requests. A private mutable tab
 * index (starting at 0) and agreement flag (starting false) are exposed as read-only LiveData and
 * change only through the two setters. Each login launches a coroutine, calls TeacherApi through
 * safeApiCall, and on a validated response gives the returned token and push alias to
 * ClientManager before opening the home screen; otherwise it shows the response message.
 */
package app.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.safeApiCall
import ui.base.BaseViewModel
import app.client.ClientManager
import app.client.Navigator
import app.ext.launchInViewModel
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeacherLoginViewModel(private val api: TeacherApi):BaseViewModel() {
    private val selectedIndexData=MutableLiveData(0)
    val selectedIndex:LiveData<Int> =selectedIndexData
    private val agreementAcceptedData=MutableLiveData(false)
    val agreementAccepted:LiveData<Boolean> =agreementAcceptedData
    fun loginForWeChat(str:String){
        launchInViewModel {
            val response=safeApiCall {
                api.loginByWx(str)
            }
            // On success the toast shows after the data block runs, whether or not data was
            // present.
            if(response.validate()){
                response.data?.let {
                    // Both values are read by key from the response data and turned into strings
                    // before ClientManager stores them.
                    val token=it["token"].toString()
                    val pushAlias=it["jpushAlia"].toString()
                    Log.d("custom","$pushAlias ")
                    ClientManager.instance.login(token,pushAlias,false)
                    Navigator.getNavigator().openHomeForRole(false)
                }
                ToastUtil.show("登录成功~")
            }else{
                ToastUtil.show(response.message)
            }
        }
    }
    fun loginToServer(code:String,account:String,password:String){
        launchInViewModel {
            val response=safeApiCall {
                // The current tab becomes the first request argument, falling back to 0 when no
                // value is set.
                api.login(selectedIndex.value?:0,code,account,password)
            }
            if(response.validate()){
                response.data?.let {
                    val token=it["token"].toString()
                    val pushAlias=it["jpushAlia"].toString()
                    Log.d("custom","$pushAlias ")
                    ClientManager.instance.login(token,pushAlias,false)
                    Navigator.getNavigator().openHomeForRole(false)
                }
                ToastUtil.show("登录成功~")
            }else{
                // This error toast is shown on the main dispatcher.
                withContext(Dispatchers.Main) {
                    ToastUtil.show(response.message)
                }
            }
        }
    }
    fun setAgreementAccepted(checked:Boolean){
        // setValue must run on the main thread; both setters are called from the fragment's click
        // handlers.
        agreementAcceptedData.setValue(checked)
    }
    fun setSelectedIndex(index:Int){
        selectedIndexData.setValue(index)
    }
}
