/*
 * Keeps the app's login session as one shared instance that holds up to two cached accounts, one
 * parent account (userType 0) and one teacher account, with one marked current and its token
 * exposed. Construction restores the accounts from UserCache and, if a current user exists, starts
 * background refreshes and sets the push alias and tags. Each network call runs in a
 * Default-dispatcher coroutine, turns exceptions into a -1 BaseResponse, and calls onLoginExpired
 * on the main thread when the token is reported invalid. login, logout and switchRole swap the
 * current account, and onActivityEntered records the foreground activity and drives the
 * expired-login and upgrade prompts.
 */
package app.client

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import api.onLoginExpired
import api.CommonApi
import api.ParentApi
import api.TeacherApi
import app.cache.UserCache
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.tencent.bugly.crashreport.CrashReport
import com.ixbetor.ixbetor.SplashActivity
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.Clause
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.User
import dialog.showConfirmDialog
import toast.ToastUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import updater.UpgradeDialogHelper
import upgrade.showUpgradeAlert

class ClientManager : KoinComponent {
    private val studentService: ParentApi by inject()
    private val configService: CommonApi by inject()
    private val userService: TeacherApi by inject()
    /**
     * Children of the parent account, replaced by refreshStudents or setStudents; empty means
     * none, and it is emptied when the teacher role becomes active.
     */
    private var students = listOf<Student>()
    /**
     * Chooses the parent or teacher API and the "user" or "teacher" push tag; defaults to true
     * when no account is loaded.
     */
    private var isStudent = true
    /**
     * False after a role change until the first notifySynced call, which opens the user home once.
     */
    private var userInfoSynced = true
    private var currentUser: User? = null
    private var studentUser: User? = null
    private var teacherUser: User? = null
    /**
     * A non-empty token is what requireLogin and isLoggedIn treat as logged in.
     */
    var token: String? = null
        private set
    /**
     * Prevents stacking expired-login dialogs; reset on every onActivityEntered.
     */
    private var loginExpiredDialogShown = false
    private var inSplash = false
    private var isFirstLaunch = true
    /**
     * Set when a login expiry arrives during first launch; the next onActivityEntered clears it
     * and replays handleExpiredLogin with an activity available.
     */
    private var tokenCleared = false
    /**
     * Held weakly, so this long-lived instance does not keep the application or a finished
     * activity in memory.
     */
    var application: WeakReference<Application>? = null
    var activity: WeakReference<AppCompatActivity>? = null
    var privacyAgreed = false
    private var clause: Clause? = null
    private var lifecycleCallback: ForegroundCallbacks? = null

    init {
        currentUser = UserCache.getCurrentUser()
        studentUser = UserCache.getUser()
        teacherUser = UserCache.getTeacher()
        // The role is restored from userType, and userInfoSynced is set false so a later
        // notifySynced navigates home.
        currentUser?.let {
            token = it.token
            isStudent = it.userType == 0
            userInfoSynced = false
            refreshUserInfo()
            if (isStudent) {
                refreshStudents()
            }
            it.alias?.let { alias ->
                PushCenter.requireInstance().setAlias(alias)
                if (isStudent) {
                    PushCenter.requireInstance().setTags(setOf("user"))
                } else {
                    PushCenter.requireInstance().setTags(setOf("teacher"))
                }
            }
        }
    }

    fun getFirstStudent(): Student? {
        return if (students.isEmpty()) null else students.first()
    }

    fun getRoleIndex(): Int {
        return if (isStudent) 0 else 1
    }

    /**
     * Returns the cached account of the role not in use, or null when none is cached; switchRole
     * uses the same choice.
     */
    fun getOtherUser(): User? {
        return if (isStudent) teacherUser else studentUser
    }

    fun pushUserRole() {
        Navigator.getNavigator().openHomeForRole(isStudent)
    }

    /**
     * One-shot: only the first call after a role change navigates; later calls return at once.
     */
    fun notifySynced() {
        if (userInfoSynced) return
        userInfoSynced = true
        Navigator.getNavigator().openUserHome()
    }

    fun setStudents(value: List<Student>?) {
        students = value ?: listOf()
    }

    /**
     * An empty token counts as logged out, the same as null.
     */
    fun requireLogin(showHint: Boolean = false): Boolean {
        val result = !token.isNullOrEmpty()
        if (showHint && !result) {
            Navigator.getNavigator().openLogin()
        }
        return result
    }

    /**
     * A cached clause is handed to the callback at once and is still fetched again, so the
     * callback can run twice. On success the callback runs on the background thread. On failure
     * with a callback, null is posted to the main thread and nothing retries. Without a callback,
     * it retries every 1000 ms until a fetch succeeds.
     */
    fun loadConfig(callback: ((Clause?) -> Unit)? = null) {
        clause?.let {
            callback?.invoke(it)
        }
        CoroutineScope(Dispatchers.Default).launch {
            val theCaller =
                try {
                    configService.fetchClause().also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaseResponse(-1, null, "网络异常~")
                }
            if (theCaller.validate()) {
                clause = theCaller.data
                callback?.invoke(theCaller.data)
            } else {
                callback?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.invoke(null)
                    }
                    return@launch
                }
                delay(1000)
                loadConfig(callback)
            }
        }
    }

    fun getCurrentUserValue(): User? {
        return currentUser
    }

    /**
     * Does nothing when logged out. The retry calls back into this method, so requireLogin is
     * checked again and a logout ends the loop. The callback is invoked on the background thread
     * in both the success and the failure case.
     */
    fun refreshStudents(callback: ((List<Student>?) -> Unit)? = null) {
        if (!requireLogin()) return
        CoroutineScope(Dispatchers.Default).launch {
            val theCaller =
                try {
                    studentService.fetchStudents().also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaseResponse(-1, null, "网络异常~")
                }
            if (theCaller.validate()) {
                // Cleared first, so a valid response with null data leaves no stale children from
                // an earlier account.
                instance.students = listOf()
                theCaller.data?.let {
                    instance.students = it
                }
                callback?.invoke(theCaller.data)
            } else {
                callback?.let {
                    callback(null)
                    return@launch
                }
                delay(1000)
                refreshStudents(callback)
            }
        }
    }

    /**
     * The fetched profile becomes the current user and is persisted, so the token and alias are
     * copied onto it: the arguments win, otherwise the values of the current user are kept. login
     * passes both because the current user may still belong to a previous session.
     */
    fun refreshUserInfo(
        token: String? = null,
        alias: String? = null,
        callback: ((User?) -> Unit)? = null
    ) {
        if (!requireLogin()) return
        if (isStudent) {
            CoroutineScope(Dispatchers.Default).launch {
                val theCaller =
                    try {
                        studentService.fetchParentInfo().also {
                            if (it.tokenInvalid()) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    onLoginExpired()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        BaseResponse(-1, null, "网络异常~")
                    }
                // The role may have changed while the request was in flight; the result is dropped
                // so a parent profile never replaces a teacher session.
                if (!instance.isStudent) return@launch
                if (theCaller.validate()) {
                    theCaller.data?.let { userInfo ->
                        userInfo.token = token ?: currentUser?.token
                        userInfo.alias = alias ?: currentUser?.alias
                        currentUser = userInfo
                        studentUser = userInfo
                        persistUsers()
                        callback?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                callback.invoke(userInfo)
                            }
                        }
                    }
                } else {
                    callback?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            callback.invoke(null)
                        }
                        return@launch
                    }
                    delay(1000)
                    // Retries after one second, passing only the token override.
                    refreshUserInfo(token)
                }
            }
        } else {
            CoroutineScope(Dispatchers.Default).launch {
                val theCaller =
                    try {
                        userService.fetchTeacherInfo().also {
                            if (it.tokenInvalid()) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    onLoginExpired()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        BaseResponse(-1, null, "网络异常~")
                    }
                // Same guard as the parent branch: a teacher profile arriving after a switch to
                // the parent role is discarded.
                if (instance.isStudent) return@launch
                if (theCaller.validate()) {
                    theCaller.data?.let { userInfo ->
                        userInfo.token = token ?: currentUser?.token
                        userInfo.alias = alias ?: currentUser?.alias
                        // Forced to 1 so the cached account is restored as a teacher, since init
                        // treats only userType 0 as the parent role.
                        userInfo.userType = 1
                        currentUser = userInfo
                        teacherUser = userInfo
                        persistUsers()
                        callback?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                callback.invoke(userInfo)
                            }
                        }
                    }
                } else {
                    callback?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            callback.invoke(null)
                        }
                        return@launch
                    }
                    delay(1000)
                    refreshUserInfo(token)
                }
            }
        }
    }

    /**
     * Makes the cache match memory: with no current user everything is wiped, otherwise each role
     * slot whose account is null is cleared.
     */
    private fun ensureUserStored() {
        if (currentUser == null) {
            UserCache.clearAll()
            return
        }
        if (studentUser == null) {
            UserCache.clearUser()
        }
        if (teacherUser == null) {
            UserCache.clearTeacher()
        }
    }

    /**
     * Writes the current user and only the active role's slot; the other role's cached copy is
     * left unchanged.
     */
    private fun persistUsers() {
        currentUser?.let { UserCache.setCurrentUser(it) }
        if (isStudent) {
            studentUser?.let { UserCache.setUser(it) }
        } else {
            teacherUser?.let { UserCache.setTeacher(it) }
        }
    }

    /**
     * The token is set before the refreshes because requireLogin gates them. Both refreshes run
     * without callbacks, so on failure they retry every second.
     */
    fun login(token: String, alias: String, isStu: Boolean = true) {
        this.token = token
        isStudent = isStu
        if (isStu) {
            refreshStudents()
        }
        refreshUserInfo(token, alias)
        PushCenter.requireInstance().setAlias(alias)
        if (isStudent) {
            PushCenter.requireInstance().setTags(setOf("user"))
        } else {
            PushCenter.requireInstance().setTags(setOf("teacher"))
        }
        userInfoSynced = false
        PushCenter.requireInstance().loadBadge()
    }

    /**
     * Signs out only the active role and falls back to the other cached account. Example: logging
     * out the parent while a teacher account is cached makes the teacher current, takes the
     * teacher's token, sets isStudent false from userType, applies the "teacher" tag and empties
     * students.
     */
    fun logout() {
        var nextUser: User?
        if (isStudent) {
            studentUser = null
            nextUser = teacherUser
        } else {
            teacherUser = null
            nextUser = studentUser
        }
        currentUser = nextUser
        token = nextUser?.token
        ensureUserStored()

        // With no account left, it returns to the default parent role, clears the push alias, sets
        // the badge to 0, and marks the session synced so notifySynced does not navigate.
        if (nextUser == null) {
            isStudent = true
            PushCenter.requireInstance().clearAlias()
            PushCenter.requireInstance().updateBadge(0)
            userInfoSynced = true
        } else {
            isStudent = nextUser.userType == 0
            PushCenter.requireInstance().setAlias(nextUser.alias ?: "")
            PushCenter.requireInstance().loadBadge()
            refreshUserInfo()
            if (isStudent) {
                refreshStudents()
                PushCenter.requireInstance().setTags(setOf("user"))
            } else {
                PushCenter.requireInstance().setTags(setOf("teacher"))
                students = ArrayList()
            }
            userInfoSynced = false
        }
    }

    /**
     * If the other role has no cached account this acts as logout; otherwise it flips the role,
     * refreshes it, updates push state and opens the home screen for the new role.
     */
    fun switchRole() {
        val nextUser: User?
        if (isStudent) {
            nextUser = teacherUser
        } else {
            nextUser = studentUser
        }
        if (nextUser == null) {
            logout()
            return
        }
        isStudent = !isStudent
        currentUser = nextUser
        token = nextUser.token
        if (isStudent) {
            refreshStudents()
        }
        refreshUserInfo()
        PushCenter.requireInstance().setAlias(nextUser.alias ?: "")
        if (isStudent) {
            PushCenter.requireInstance().setTags(setOf("user"))
        } else {
            PushCenter.requireInstance().setTags(setOf("teacher"))
            students = ArrayList()
        }
        userInfoSynced = false
        PushCenter.requireInstance().loadBadge()
        pushUserRole()
    }

    /**
     * Returns while a dialog is already showing, unless a first-launch expiry is being replayed.
     * During first launch it only drops the token and sets tokenCleared, so the prompt is deferred
     * to the next onActivityEntered. With a live activity it shows a dialog with no cancel button
     * that logs out on confirm; without one it shows a toast and logs out immediately.
     */
    fun handleExpiredLogin() {
        if (loginExpiredDialogShown && !tokenCleared) return
        if (isFirstLaunch) {
            tokenCleared = true
            token = null
            return
        }
        activity?.get()?.let {
            loginExpiredDialogShown = true
            it.showConfirmDialog(
                title = "温馨提示",
                content = "您的登录信息已失效，请确保您的登录信息未泄露,即将返回首页",
                hideCancel = true,
                confirmText = "返回首页"
            ) {
                loginExpiredDialogShown = false
                logout()
                pushUserRole()
            }
        } ?: run {
            ToastUtil.show("您的登录信息已失效，即将返回首页")
            logout()
            pushUserRole()
        }
    }

    /**
     * Skipped during first launch and while a login-expiry dialog is shown or pending.
     * upgradeShowing is set before the request, so later activity entries do not start another
     * check.
     */
    private fun showUpgradeInfo() {
        if (upgradeShowing) return
        if (isFirstLaunch) return
        if (loginExpiredDialogShown) return
        if (tokenCleared) return
        upgradeShowing = true
        CoroutineScope(Dispatchers.Default).launch {
            val theCaller =
                try {
                    configService.checkUpdate().also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaseResponse(-1, null, "网络异常~")
                }
            // Nothing is shown unless the response is valid, has data and blnNeedUpdate is true.
            if (!theCaller.validate()) return@launch
            val upgradeInfo = theCaller.data ?: return@launch
            if (!upgradeInfo.blnNeedUpdate) return@launch
            // Waits 550 ms, then reads the activity reference on the main thread, so the alert
            // attaches to whichever activity is current at that point.
            delay(550)
            withContext(Dispatchers.Main) {
                this@ClientManager.activity?.get()?.let {
                    showUpgradeAlert(it, upgradeInfo.updateInfo?.updateInfo, upgradeInfo.blnForceUpdate) {
                        UpgradeDialogHelper.startUpgrade(upgradeInfo, this@ClientManager.activity?.get())
                    }
                }
            }
        }
    }

    /**
     * Set by the first check that passes the gates in showUpgradeInfo.
     */
    private var upgradeShowing = false

    /**
     * Returns false when logged out, opening login if showHint is set, or when there are no
     * children. In that case, if a context is given, it offers a dialog that leads to the
     * add-children screen.
     */
    fun hasStudentsOrPrompt(showHint: Boolean, context: Context?): Boolean {
        if (!requireLogin(showHint)) return false
        if (students.isEmpty()) {
            context?.let {
                it.showConfirmDialog(
                    title = "温馨提示",
                    content = "您暂未添加您的孩子，是否立即前往添加？",
                    confirmText = "立即添加"
                ) {
                    Navigator.getNavigator().getUserRouter.openAddChildren()
                }
            }
            return false
        }
        return true
    }

    fun isLoggedIn(showHint: Boolean): Boolean {
        val loggedIn = !token.isNullOrEmpty()
        if (!loggedIn && showHint) {
            Navigator.getNavigator().openLogin()
        }
        return loggedIn
    }

    // Finishes the activity, or relaunches the splash screen in a fresh task
    fun finishToSplash(activity: Activity) {
        // inSplash becomes true once any non-first activity has been entered. In that case the
        // activity just finishes without animation; otherwise the splash is started with
        // CLEAR_TASK, which removes every existing activity in the task.
        if (instance.inSplash) {
            activity.finishAfterTransition()
            activity.overridePendingTransition(0, 0)
        } else {
            val splashIntent = Intent(activity, SplashActivity::class.java)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(splashIntent)
            activity.overridePendingTransition(0, 0)
        }
    }

    companion object {
        val instance = ClientManager()
        /**
         * Computed once as major*10000 + minor*100 + patch and returned as a string, for example
         * "2.3.15" gives 20000 + 300 + 15 = "20315". The version name needs at least three numeric
         * parts, or the first read throws.
         */
        private val versionKey by lazy {
            with(getAppVersionName2().split('.')) {
                get(0).toInt() * 10000 + 0 + get(1).toInt() * 100 + get(2).toInt()
            }.toString()
        }

        fun getCurrentClause(): Clause? {
            return instance.clause
        }

        fun getRomName(): String {
            return RomUtils.getRomInfo().name
        }

        fun getAppVersionName2(): String {
            return AppUtils.getAppVersionName()
        }

        fun getVersionKeyValue(): String {
            return versionKey
        }

        /**
         * Runs only after UserCache.hasLaunched; it marks privacy as agreed, initialises push and
         * crash reporting with the stored application, and registers the foreground listener.
         * Unregistering before registering, and reusing one ForegroundCallbacks instance, keeps
         * repeated calls from adding duplicate listeners.
         */
        fun initUpgradeCheck() {
            if (UserCache.hasLaunched()) {
                instance.privacyAgreed = true
                instance.application?.get()?.let {
                    PushCenter.requireInstance().init(it)
                    CrashReport.initCrashReport(it, "YOUR_BUGLY_APP_ID", false)
                }
                instance.lifecycleCallback?.let {
                    AppUtils.unregisterAppStatusChangedListener(it)
                }
                if (instance.lifecycleCallback == null) {
                    instance.lifecycleCallback = ForegroundCallbacks()
                }
                instance.lifecycleCallback?.let {
                    AppUtils.registerAppStatusChangedListener(it)
                }
            } else {
                instance.privacyAgreed = false
            }
        }

        /**
         * The order matters: the activity and isFirstLaunch are stored before handleExpiredLogin
         * and showUpgradeInfo read them. If isFirst is still true, the replayed handleExpiredLogin
         * sets tokenCleared again and waits for a later entry.
         */
        fun onActivityEntered(context: AppCompatActivity, isFirst: Boolean) {
            instance.activity = WeakReference(context)
            instance.isFirstLaunch = isFirst
            instance.loginExpiredDialogShown = false
            if (!isFirst) {
                instance.inSplash = true
            }
            if (instance.tokenCleared) {
                instance.tokenCleared = false
                instance.handleExpiredLogin()
            }
            instance.showUpgradeInfo()
        }

        fun setupApplication(application: Application) {
            // Stored before initUpgradeCheck, which reads it to initialise push and crash
            // reporting.
            instance.application = WeakReference(application)
            initUpgradeCheck()
        }
    }
}
