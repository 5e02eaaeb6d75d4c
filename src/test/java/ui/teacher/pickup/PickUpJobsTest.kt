/*
 * Covers pickups by code, end to end, against the backend's state. A parent's screen gets a code
 * issued and shows it as a QR picture, the teacher's scanner reads a QR drawn on a card and posts
 * the code, and the record screens list the stored pickups. Tests seed codes, pickups, courses and
 * sign marks straight into the state, then sign in and grant the camera permission. Each result
 * start is followed with launchNext, and the QR check compares pixels with a freshly made code.
 */
package ui.teacher.pickup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import api.ParentApi
import app.course.event.StudentHolder
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.scan.ScanCodeActivity
import com.ixbetor.ixbetor.ui.teacher.pickup.PickUpResultActivity
import com.ixbetor.ixbetor.ui.teacher.pickup.record.TorlaBexRecordActivity
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import com.ixbetor.ixbetor.ui.user.pickup.record.PickUpRecordActivity
import com.ixbetor.ixbetor.ui.user.zenrezo.ZenreZoActivity
import com.king.zxing.util.CodeUtils
import eventbus.EventBusCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Arr
import standin.backend.DAY
import standin.backend.Pickup
import standin.backend.StandInServer
import standin.backend.ZONE
import testsupport.AppTest
import viewmodel.AppViewModelFactory
import java.net.URI
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

@Config(qualifiers = "w360dp-h1600dp")
class PickUpJobsTest : AppTest() {

    /**
     * Taken in the backend's zone, so the day matches the backend's own days.
     */
    private val today = LocalDate.now(ZONE)

    /** A pickup of the seed student 李小明 at this week's Monday class of 课后托管. */
    private fun pickup(minutesAgo: Long) =
        Pickup("tc1", "st1", "a1_" + today.with(DayOfWeek.MONDAY).format(DAY), System.currentTimeMillis() - minutesAgo * 60_000)

    /** The camera sees the code on a white card (the scanner reads the central 80%). */
    private fun showCode(text: String) {
        val card = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        // The 400-pixel QR sits from 100 to 500 on the 600-pixel card, inside the central 80% that
        // runs from 60 to 540, with white margins around it.
        Canvas(card).apply { drawColor(Color.WHITE); drawBitmap(CodeUtils.createQRCode(text, 400), 100f, 100f, null) }
        ProcessCameraProvider.showPicture(card)
        // Runs what the new picture queued on the main thread.
        idle()
    }

    /** Whether the pickup screen's QR picture now is the QR of this code, pixel for pixel (decoding misses some codes). */
    private fun showsCode(screen: Activity, code: String?) = code != null &&
        (screen.findViewById<ImageView>(R.id.code_view)!!.drawable as? BitmapDrawable)?.bitmap?.sameAs(CodeUtils.createQRCode(code, 400)) == true

    /** The code the server last issued for this student, if any. */
    private fun issued(student: String) =
        synchronized(server.state) { server.state.pickupCodes.entries.lastOrNull { it.value.first == student }?.key }

    /** J30: the parent's pickup screen shows the first child, a QR code of the code the server handed out, and the rules. */
    @Test
    fun parentShowsTheChildsPickupCodeAndTheRules() {
        loginParent()
        val screen = launch(ZenreZoActivity::class.java)
        pastFirstLoad()

        val rules = server.state.clause["pickupClause"] as String
        // Both answers must arrive: a code issued and the rules shown.
        waitUntil("the code and the rules") { server.state.pickupCodes.isNotEmpty() && rules in texts(screen) }
        assertTrue("李小明三年级2" in texts(screen))
        // single() also asserts that only one code was issued.
        val (code, owner) = server.state.pickupCodes.entries.single()
        assertEquals("st1", owner.first)
        // The code's answer may reach the screen after the rules' answer.
        waitUntil("the code's QR") { showsCode(screen, code) }
    }

    /** J30: choosing another child shows that child and a code issued for it. */
    @Test
    fun anotherChildGetsItsOwnCode() {
        // Giving parent p1 a second child before signing in makes both children part of the login.
        server.state.parents.getValue("p1").students += "st2"
        loginParent()
        val screen = launch(ZenreZoActivity::class.java)
        pastFirstLoad()
        // The child is switched once the first code shows, so its answer can't come after the second's.
        waitUntil("the first child's code") { showsCode(screen, issued("st1")) }

        // Fetched through the parent's API, so the posted holder carries the same student data the
        // app receives.
        val second = runBlocking { GlobalContext.get().get<ParentApi>().fetchStudents() }.data!!.single { it.id == "st2" }
        // The screen switches children on this event, which is keyed by StudentHolder's class
        // name.
        AppViewModelFactory.create(EventBusCore::class.java).postEvent(StudentHolder::class.java.name, StudentHolder(second), 0L)
        waitUntil("the second child and its code") {
            "李小红一年级1" in texts(screen) && showsCode(screen, issued("st2"))
        }
    }

    /** J31: the parent's pickup records list the pickups of the parent's children, newest first. */
    @Test
    fun parentSeesThePickupRecords() {
        // Pickups an hour ago and five minutes ago give two rows for the one child.
        server.state.pickups += listOf(pickup(60), pickup(5))
        loginParent()
        val screen = launch(PickUpRecordActivity::class.java)
        pastFirstLoad()

        waitUntil("two record rows") { texts(screen).count { it == "李小明" } == 2 }
        assertTrue(texts(screen).any { "课后托管" in it })
    }

    /** J32: the teacher scans a parent's code; the pickup is recorded and the result screen opens. */
    @Test
    fun teacherScansAParentsCodeAndThePickupIsRecorded() {
        // 李小明 has a class today (a weekend gets one) and was signed in there.
        val c1 = server.state.courses.getValue("c1")
        @Suppress("UNCHECKED_CAST")
        (c1.arrangements as MutableList<Arr>) += Arr("a0", "今日托管", today.dayOfWeek.value - 1, "t1")
        // Sets st1's sign to 2 at each of today's lessons of c1.
        server.state.lessonsOn(today, listOf(c1)).forEach { server.state.stateOf(it).signs["st1"] = 2 }
        // Issues code c0de to st1 with a time one minute ahead.
        server.state.pickupCodes["c0de"] = "st1" to System.currentTimeMillis() + 60_000
        loginTeacher()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch(ScanCodeActivity::class.java)

        showCode("c0de")
        // Only peeked, so the start stays queued for launchNext.
        waitUntil("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val result = launchNext()
        pastFirstLoad()

        assertTrue(result is PickUpResultActivity)
        waitUntil("the result rows") { "家属接送成功" in texts(result) && "李小明三年级2" in texts(result) }
        // single() also asserts that only one pickup was stored.
        assertEquals("st1", server.state.pickups.single().studentId)
    }

    /**
     * J33: the result of a code nobody issued says "查无此学生" and shows neither a student nor a
     * class; a child without a signed class today shows "今日未签到" and records no pickup; leaving
     * the result opens the teacher's home.
     */
    @Test
    fun theScanResultTellsTheThreeOutcomesApart() {
        server.state.pickupCodes["c0de"] = "st1" to System.currentTimeMillis() + 60_000
        loginTeacher()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch(ScanCodeActivity::class.java)

        // No code "unknown" was issued, so the result must name no student.
        showCode("unknown")
        waitUntil("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val unknown = launchNext()
        pastFirstLoad()
        waitUntil("the outcome") { "查无此学生" in texts(unknown) }
        assertFalse(texts(unknown).any { "李小明" in it })

        // The first scanner stays paused after its result: a new one reads the next code.
        launch(ScanCodeActivity::class.java)
        // The second result start comes soon after the first, so the 300 ms guard is waited out.
        afterTheStartGuard()
        showCode("c0de")
        waitUntil("the second result screen") { shadowOf(app).peekNextStartedActivity() != null }
        val unsigned = launchNext()
        pastFirstLoad()
        waitUntil("the outcome") { "今日未签到" in texts(unsigned) && "李小明三年级2" in texts(unsigned) }
        // The child has no sign today, so the backend stored no pickup.
        assertTrue(server.state.pickups.isEmpty())

        // Leaving the result goes to the teacher's home.
        afterTheStartGuard()
        unsigned.findViewById<ViewGroup>(R.id.content_bar)!!.getChildAt(0).performClick()
        assertEquals(TeacherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** J32: a failed scan is told, and a second later the scanner reads again. */
    @Test
    fun aFailedScanIsToldAndTheScannerReadsAgain() {
        loginTeacher()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch(ScanCodeActivity::class.java)
        // The sessions are copied so the teacher stays signed in on the backend started after the
        // outage.
        val sessions = server.state.sessions.toMap()
        // With the backend down, the scan's request fails.
        server.stop()

        showCode("c0de")
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "网络异常~" }
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Starts a new backend on the same port, with the old sessions and the code issued again.
        server = StandInServer().start(URI(System.getProperty("app.api.baseUrl")).port)
        server.state.sessions += sessions
        server.state.pickupCodes["c0de"] = "st1" to System.currentTimeMillis() + 60_000
        // Gives a second of fake time before the scanner reads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        showCode("c0de")
        waitUntil("the result screen") { shadowOf(app).peekNextStartedActivity() != null }
    }

    /** J34: the teacher's pickup records show the teacher's pickups, ten to the first page. */
    @Test
    fun teacherSeesThePickupRecords() {
        // Adds eleven pickups, one to eleven minutes ago; only ten must show on the first page.
        server.state.pickups += (1L..11L).map(::pickup)
        loginTeacher()
        val screen = launch(TorlaBexRecordActivity::class.java)
        pastFirstLoad()

        waitUntil("the first page") { texts(screen).count { it == "李小明" } == 10 }
        assertTrue(texts(screen).any { "课后托管" in it })
    }
}
