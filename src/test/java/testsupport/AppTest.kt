package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.CommonApi
import api.TeacherApi
import app.client.ClientManager
import app.ext.lastClickTime
import com.ixbetor.ixbetor.SplashActivity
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
    protected lateinit var server: StandInServer
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = StandInServer().start(URI(System.getProperty("app.api.baseUrl")).port)
        // logout() leaves the current role and makes the other one current: twice ends both.
        repeat(2) { ClientManager.instance.logout() }
        idle()
    }

    @After
    fun endApp() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        stopKoin()
    }

    /** Runs what the main thread has queued. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app run, network answers included, until the condition holds. */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Signs a parent in with an SMS code, through the app's API and session. */
    fun loginParent(tel: String = "13800000001") {
        val api = GlobalContext.get().get<CommonApi>()
        val login = runBlocking {
            api.fetchLoginCode(tel)
            api.loginByTel(tel, server.lastCode(tel)!!)
        }.data!!
        ClientManager.instance.login(login["token"] as String, login["jpushAlia"] as String, true)
        waitUntil("the parent's profile") { ClientManager.instance.getCurrentUserValue() != null }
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
        controllers += controller
        idle()
        return controller.get()
    }

    /** Starts the activity that the app asked for last, as the system would. */
    fun launchNext(): Activity {
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no activity was started" }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The texts shown in the activity's window, popups included, in layout order. */
    fun texts(activity: Activity): List<String> = textsOf(activity.window.decorView)

    fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view with this id in the activity's window (the first shown one). */
    fun tap(activity: Activity, id: Int) {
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
        passTime(2)
        return launchNext()
    }

    /** Taps the row or button that holds this shown text: its nearest view with a click listener. */
    fun tapItem(activity: Activity, text: String) {
        idle()
        var view = checkNotNull(find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }) { "no shown text \"$text\"" }
        while (!view.hasOnClickListeners()) view = view.parent as View
        lastClickTime = 0 // the user's taps come further apart than the 300 ms within which starts are ignored
        view.performClick()
        idle()
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
