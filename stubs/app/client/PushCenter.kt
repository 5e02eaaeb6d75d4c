// Stand-in for the app's push service facade (a JPush-style SDK, which can't be had here): keeps
// the alias and tags it is given, and the unread badge, which it loads from the backend
// (parent|teacher/unreadMsgNum, for the signed-in role). No notification ever arrives.
package app.client

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.TeacherApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushCenter private constructor() : KoinComponent {
    private val parentApi: ParentApi by inject()
    private val teacherApi: TeacherApi by inject()
    private var application: Application? = null
    var started = false
        private set
    var alias: String? = null
        private set
    var tags: Set<String> = emptySet()
        private set

    @JvmField
    val badge: LiveData<Int> = MutableLiveData(0)

    fun getBadge(): LiveData<Int> = badge

    fun init(application: Application) {
        this.application = application
    }

    fun setAlias(alias: String) {
        this.alias = alias
    }

    fun clearAlias() {
        alias = null
    }

    fun setTags(tags: Set<String>) {
        this.tags = tags
    }

    // Set on the main thread, from any thread.
    fun updateBadge(count: Int) {
        Handler(Looper.getMainLooper()).post { (badge as MutableLiveData).value = count }
    }

    fun loadBadge() {
        // The role is read now: callers change their tags after asking for the badge.
        if (!ClientManager.instance.requireLogin()) return
        val teacher = ClientManager.instance.getRoleIndex() == 1
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                if (teacher) teacherApi.fetchUnreadMsgNum() else parentApi.fetchUnreadMsgNum()
            } catch (e: Exception) {
                return@launch
            }
            if (response.validate()) updateBadge(response.data ?: 0)
        }
    }

    /** Notifications are held until the home screen is ready; none arrive here, so none wait. */
    fun flushPendingNotification() = Unit

    companion object {
        @JvmField
        val instance = PushCenter()

        fun getInstance() = instance

        fun requireInstance() = instance

        fun startPush() {
            instance.started = true
        }
    }
}
