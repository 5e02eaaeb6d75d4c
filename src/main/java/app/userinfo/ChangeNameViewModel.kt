/*
 * Holds the name being edited and submits user info changes. The name starts as an empty string
 * and is replaced from the "name" argument. alertUserInfo calls ParentApi.updateParentInfo inside
 * safeApiCall in a view-model coroutine. On a valid result it posts a UserInfoChangedEvent and
 * shows a toast; otherwise it shows the result message.
 */
package app.userinfo

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.safeApiCall
import ui.base.BaseViewModel
import app.course.event.UserInfoChangedEvent as NameChangedEvent
import eventbus.EventBusCore
import app.ext.launchInViewModel
import toast.ToastUtil
import viewmodel.AppViewModelFactory

/**
 * 改名界面ViewModel
 */
class ChangeNameViewModel(private val api: ParentApi) : BaseViewModel() {

    // 名称
    private val name = MutableLiveData("")

    override fun parseArgs(args: Bundle) {
        // A missing "name" key yields an empty string.
        val string = args.getString("name", "")
        name.setValue(string)
    }

    /**
     * 保存改变
     */
    fun alertUserInfo(name: String?,iconPath: String?,sex: Int?) {
        launchInViewModel {
            val result = safeApiCall {
                api.updateParentInfo(name, iconPath, sex)
            }
            // validate decides whether the event is posted or the server message is shown.
            if (result.validate()){
                // 发送姓名变更事件
                val updatedName = NameChangedEvent()
                // The event is keyed by its class name, the same keying that observers such as
                // CourseDetailFragment use with observeEvent.
                AppViewModelFactory.create(EventBusCore::class.java)
                    .postEvent(NameChangedEvent::class.java.name, updatedName, 0L)
                ToastUtil.show("修改成功")
            }else{
                ToastUtil.show(result.message)
            }

        }
    }

    /**
     * 获取名称
     */
    fun getName(): MutableLiveData<String> {
        return name
    }

}
