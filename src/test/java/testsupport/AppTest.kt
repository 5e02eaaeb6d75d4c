/*
 * Shared base for the app-level tests. Before each test it signs both roles out, resets the start
 * guard and starts the backend; after it, it ends every launched activity newest first, stops the
 * backend and stops Koin. Tests sign in through the app's own API clients and ClientManager, then
 * launch activities through Robolectric controllers that this class keeps so it can end them.
 * waitUntil moves the main looper's fake clock in small steps while real threads carry the network
 * answers. The view helpers search only shown views, depth-first.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import api.CommonApi
import api.TeacherApi
import app.client.ClientManager
import app.ext.lastClickTime
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.SplashActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.StandInServer
import java.net.URI
import java.time.Duration

/**
 * Base of the tests that run the app as its host does: Robolectric makes the manifest's
 * Application for each test, and this starts the stand-in backend where the app's base-URL
 * setting (app.api.baseUrl, from the build) points, with its seed state. The app's singletons
 * outlive a test in Robolectric's sandbox, so each test begins signed out, and its activities and
 * Koin are ended after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A test that restarts the backend mid-test replaces this; endApp stops whichever instance is
     * here at the end.
     */
    protected lateinit var server: StandInServer
    /**
     * Holds every controller that launch made, in launch order; close removes its own, so endApp
     * never ends it twice.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // logout() leaves the current role and makes the other one current: twice ends both. The
        // other role's refresh goes out with an earlier test's token, so it runs before the backend
        // starts: it can't connect, where the new backend would answer it expired, and the app
        // would then sign out the login this test makes.
        repeat(2) { ClientManager.instance.logout() }
        ClientManager.instance.setStudents(null) // a signed-out app keeps the last parent's children
        lastClickTime = 0L // the app's 300 ms start guard outlives a test too
        server = StandInServer().start(URI(System.getProperty("app.api.baseUrl")).port)
        // Runs the main-thread work the logouts queued before the test begins.
        idle()
    }

    @After
    fun endApp() {
        // Ends the activities newest first. runCatching keeps one activity that can't be ended,
        // such as one already stopped by stop(), from halting the rest of the teardown.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Koin is global, so it is stopped here for the next test's Application to start it again.
        stopKoin()
    }

    /** Runs what the main thread has queued. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app run, network answers and timers included, until the condition holds. */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout runs on the real clock, while each round also moves the fake clock 20 ms.
        // With the default 10 s and a 20 ms sleep per round, there are at most about 500 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the app's timers run too
            // The condition is checked before the timeout, so a condition met in the last round
            // still passes.
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Gives real time for the backend and network threads to answer between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Signs a parent in with an SMS code, through the app's API and session, and waits for the
     * parent's profile and children (a separate request), which screens read once when made.
     */
    fun loginParent(tel: String = "13800000001") {
        val api = GlobalContext.get().get<CommonApi>()
        val login = runBlocking {
            api.fetchLoginCode(tel)
            // The code comes from the backend's record of what it sent, not from an SMS; !! fails
            // the test if none was issued.
            api.loginByTel(tel, server.lastCode(tel)!!)
        }.data!!
        // loginParent passes true here, where loginTeacher passes false.
        ClientManager.instance.login(login["token"] as String, login["jpushAlia"] as String, true)
        // Read under the state's lock because the backend's threads share it. A parent without
        // children gives null, and the wait then needs getFirstStudent() to be absent too.
        val first = synchronized(server.state) { server.state.parents.values.single { it.tel == tel }.students.firstOrNull() }
        waitUntil("the parent's profile and children") {
            ClientManager.instance.getCurrentUserValue() != null && ClientManager.instance.getFirstStudent()?.id == first
        }
    }

    /** Signs the seed teacher in with the school's code, account and password. */
    fun loginTeacher() {
        val login = runBlocking {
            GlobalContext.get().get<TeacherApi>().login(0, "CG2025", "wangfang", "Teach@123")
        }.data!!
        ClientManager.instance.login(login["token"] as String, login["jpushAlia"] as String, false)
        waitUntil("the teacher's profile") { ClientManager.instance.getCurrentUserValue() != null }
    }

    /** Starts an activity (created, started, resumed and shown) and lets its first loads answer. */
    fun <A : Activity> launch(activity: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(activity, intent).setup()
        // Kept so that endApp, stop and close can find the activity and end it.
        controllers += controller
        idle()
        return controller.get()
    }

    /** Starts the activity that the app asked for last, as the system would. */
    fun launchNext(): Activity {
        // nextStartedActivity takes the intent off Robolectric's queue, so a second call sees the
        // next intent or null.
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no activity was started" }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Repeats the tap until the app starts an activity (it drops a start within 300 ms of the last), and starts that. */
    fun launchBy(tap: () -> Unit): Activity {
        // peekNextStartedActivity leaves the intent queued for launchNext to take. The tap repeats
        // each round until the guard lets a start through.
        waitUntil("an activity started") { tap(); idle(); shadowOf(app).peekNextStartedActivity() != null }
        return launchNext()
    }

    /** Waits, as a person would, until the app starts screens again (it drops a start within 300 ms of the last). */
    fun afterTheStartGuard() = waitUntil("the 300 ms start guard") { System.currentTimeMillis() - lastClickTime > 300 }

    /** Answers the app's pending WeChat sign-in request as WeChat does, with this code (README, WeChat). */
    fun answerWeChatAuth(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        // Sends WeChat's response message to the app's WXEntryActivity, with an auth response
        // carrying the code, the error code and the state "login". That starts the entry activity,
        // which launchNext then runs.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXEntryActivity"
            content = "weixin://sendresp"
            bundle = Bundle().also {
                SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "login" }.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        launchNext()
    }

    /** The texts shown in the activity's window, popups included, in layout order. */
    fun texts(activity: Activity): List<String> = textsOf(activity.window.decorView)

    /**
     * Depth-first, so the texts come in layout order. A hidden view hides its whole subtree, and
     * blank texts are dropped.
     */
    fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view with this id in the activity's window (the first shown one). */
    fun tap(activity: Activity, id: Int) {
        // The first match in depth-first order wins, so with two shown views of one id, the
        // earlier one in the tree is tapped.
        val view = find(activity.window.decorView) { it.id == id && it.isShown }
        checkNotNull(view) { "no shown view with id ${app.resources.getResourceEntryName(id)}" }.performClick()
        idle()
    }

    /** Taps the shown view whose text is this. */
    fun tap(activity: Activity, text: String) {
        val view = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
        checkNotNull(view) { "no shown text \"$text\"" }.performClick()
        idle()
    }

    /** Lets the app's timers run this long (a screen's first load waits 300 ms). */
    fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts the app signed in: the splash opens the role's home after its pause. */
    fun launchHome(): Activity {
        launch(SplashActivity::class.java)
        // Two seconds of fake time let the splash reach its request for the home.
        passTime(2)
        return launchNext()
    }

    /** The data binding of the given class whose root is shown in the activity's window. */
    fun <B : ViewDataBinding> binding(activity: Activity, type: Class<B>): B {
        // getBinding returns a binding only for a view that is a binding's root, so the search
        // stops at the first shown root of that class.
        val root = find(activity.window.decorView) { it.isShown && type.isInstance(DataBindingUtil.getBinding(it)) }
        return type.cast(DataBindingUtil.getBinding(checkNotNull(root) { "no shown ${type.simpleName}" }))
    }

    /** Taps what a finger on this shown text would: the text or the nearest clickable around it (a row, a frame). */
    fun tapHolder(activity: Activity, text: String) {
        var view = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
        checkNotNull(view) { "no shown text \"$text\"" }
        // Walks up from the text: a label inside a row has no listener, so the row it sits in gets
        // tapped. Past the top View the parent is not a View, and the test fails.
        while (!view!!.hasOnClickListeners()) view = view.parent as? View ?: error("nothing clickable holds \"$text\"")
        view.performClick()
        idle()
    }

    /** Stops an activity the test started, as the system does when another screen covers it. */
    fun stop(activity: Activity) {
        // The controller stays listed, so endApp still destroys the activity.
        controllers.first { it.get() === activity }.pause().stop()
        idle()
    }

    /** Ends an activity the test started as the system does once it finishes: paused, stopped, destroyed. */
    fun close(activity: Activity) {
        // Removed from the list first, so endApp won't end it a second time.
        controllers.first { it.get() === activity }.also { controllers -= it }.pause().stop().destroy()
        idle()
    }

    /** The screen's list (the view with id recyclerView). */
    fun rows(activity: Activity): RecyclerView = activity.findViewById(R.id.recyclerView)

    /** Taps the list's row at this adapter position. */
    fun tapRow(activity: Activity, position: Int) {
        rows(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Drags the view by half its height, up (1) or down (-1), as a finger would. */
    fun pull(view: View, up: Int) {
        passTime(1) // the list settles: the last load's footer or header closes
        val t = SystemClock.uptimeMillis()
        // Sends eleven points 16 ms apart at mid-width, with y = height × (0.5 + up × (0.3 − 0.05
        // i)). Pulling up (1) runs from 80% of the height at i = 0 to 30% at i = 10, which is half
        // the height; pulling down (-1) runs from 20% to 70%.
        fun send(action: Int, i: Int) =
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, view.width / 2f, view.height * (0.5f + up * (0.3f - i * 0.05f)), 0))
        (0..10).forEach { send(if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, it) }
        // The release comes at the last point, so the layout sees a finished drag.
        send(MotionEvent.ACTION_UP, 10)
        passTime(1)
    }

    /** Lets the fake clock pass the screens' first-load delay (BaseFragment waits 300 ms). */
    fun pastFirstLoad() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Tests the view itself first, then its children depth-first. A matching group isn't searched
     * inside, and null means nothing matched.
     */
    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
