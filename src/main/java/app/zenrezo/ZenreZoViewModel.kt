/*
 * Loads a QR code for the current student and publishes the student, the code text, a pickup
 * clause and a success or error state. loadData starts the code request in a coroutine and also
 * requests the client config as a separate call. updateStudent switches to another student and
 * reloads.
 */
package app.zenrezo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.onLoginExpired
import app.client.ClientManager
import app.ext.launchInViewModel
import com.king.zxing.util.CodeUtils
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.Student
import ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateSuccess

class ZenreZoViewModel(
    private val api: ParentApi
) : BaseViewModel() {
    private var student: Student? = ClientManager.instance.getFirstStudent()
    private val studentData = MutableLiveData(student)
    val studentLiveData: LiveData<Student?> = studentData
    private val codeData = MutableLiveData("")
    val codeLiveData: LiveData<String> = codeData
    private val pickupData = MutableLiveData<String?>(null)
    val pickupLiveData: LiveData<String?> = pickupData
    var avatar: Bitmap? = null
    fun loadData() {
        launchInViewModel {
            var result: BaseResponse<String>
            try {
                // A missing student sends an empty id. An invalid token triggers onLoginExpired on
                // the main dispatcher, and any thrown exception becomes a -1 response with a
                // fallback message.
                val codeApi = api.fetchPickUpCode(student?.id?:"")
                result = codeApi
                if (result.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
            } catch (_: Exception) {
                result = BaseResponse(-1, null, "网络异常~")
            }
            if (result.validate()) {
                // avatar must be set before codeData because the fragment's code observer reads
                // avatar, not the posted string; the QR bitmap is built with size 400.
                avatar = CodeUtils.createQRCode(result.data, 400)
                studentData.value = student
                codeData.value = result.data?:""
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
        // Fetches the clause on every load; its callback posts the pickup clause and is then dropped.
        ClientManager.instance.loadConfig { clause ->
            clause?.let {
                pickupData.postValue(it.pickupClause)
            }
        }
    }

    fun updateStudent(student: Student) {
        // A matching id returns early, so a repeated event for the same student does not refetch.
        if (student.id == this.student?.id) {
            return
        }
        this.student = student
        loadData()
    }
}
