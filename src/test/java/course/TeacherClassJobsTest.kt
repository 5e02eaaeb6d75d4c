package course

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityProfileBinding
import app.client.LocationManager as AppLocation
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.teacher.alert.TeacherStudentAlertView
import com.ixbetor.ixbetor.ui.teacher.coursedetail.TeacherCourseDetailActivity
import com.ixbetor.ixbetor.ui.teacher.finish.TeacherFinishClassActivity
import com.ixbetor.ixbetor.ui.teacher.punch.TeacherPunchActivity
import com.ixbetor.ixbetor.ui.teacher.torvotor.TorvoTorActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import request.SignRequest
import service.ServiceHolder
import standin.backend.DAY
import standin.backend.ZONE
import teacher.finish.TeacherFinishClassFragment
import testsupport.AppTest
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

@Config(qualifiers = "w360dp-h1600dp")
class TeacherClassJobsTest : AppTest() {

    /** This week's Monday class of 课后托管 (王芳's, room 科技楼201): 李小明 and 张小华 are enrolled. */
    private val lessonId = "a1_" + LocalDate.now(ZONE).with(DayOfWeek.MONDAY).format(DAY)
    private val lesson get() = server.state.stateOf(server.state.lesson(lessonId))

    /**
     * The location singleton and the device's tick store outlive each test's Application: the
     * client is made anew from this one, and no ticks of another test stay.
     */
    @Before
    fun startFromThisApp() {
        AppLocation::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(AppLocation.getInstance(), null)
        runBlocking { ServiceHolder.getInstance().signService().cancelSign(arrayOf(SignRequest("st1", lessonId), SignRequest("st3", lessonId))) }
    }

    /** The GPS reports this position. */
    private fun locate(latitude: Double, longitude: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })

    /** The class screen, opened with the extras TeacherRouter.openTeacherCourseDetail gives it. */
    private fun openClass(): Activity {
        loginTeacher()
        val screen = launch(TeacherCourseDetailActivity::class.java,
            Intent(app, TeacherCourseDetailActivity::class.java).putExtra("id", lessonId))
        pastFirstLoad()
        waitUntil("the class's students") { "李小明" in texts(screen) && "张小华" in texts(screen) }
        return screen
    }

    /** The list row that shows this text. */
    private fun row(screen: Activity, text: String): View {
        val list = find(screen.window.decorView) { it is RecyclerView } as RecyclerView
        return checkNotNull(find(list) { it.parent == list && text in textsOf(it) }) { "no row with \"$text\"" }
    }

    private fun tapIn(view: View, id: Int) {
        view.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * J50: a punched, batch-checked class shows its course and students; the teacher signs a
     * student in, cancels it after confirming, opens the student's card and calls the guardian.
     */
    @Test
    fun teacherSignsAStudentInAndOutAndCallsTheGuardian() {
        lesson.signDate = System.currentTimeMillis() - 3_600_000
        lesson.torvoTorDate = System.currentTimeMillis() - 1_800_000
        val screen = openClass()
        assertTrue(texts(screen).any { "课后托管" in it })

        tapIn(row(screen, "李小明"), R.id.action_view)
        waitUntil("the sign") { lesson.signs["st1"] == 2 && "撤销" in textsOf(row(screen, "李小明")) }

        tapIn(row(screen, "李小明"), R.id.action_view)
        assertTrue("您是否取消该学生的签到？" in texts(screen))
        tap(screen, "确认")
        waitUntil("the cancel") { "st1" !in lesson.signs && "签到" in textsOf(row(screen, "李小明")) }

        tapIn(row(screen, "李小明"), R.id.info_action)
        waitUntil("the student card") { "学号: 20230301" in texts(screen) }
        val card = find(screen.window.decorView) { it is TeacherStudentAlertView }!!
        tapIn(card, R.id.action_view)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.dataString)
    }

    /**
     * The teacher takes a photo: the picker asks the camera app, which a test answers as one does,
     * by writing a picture to the address the request names.
     */
    private fun takePhoto(open: () -> Unit) {
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // PictureSelector ignores an open within 600 ms of its last, a time that outlives the test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open()
        val controller = Robolectric.buildActivity(PictureSelectorTransparentActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        val picker = controller.get()
        idle()
        val capture = shadowOf(picker).nextStartedActivityForResult.intent
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, Intent())
        // The picker closes once it has handed the photo on, and the screen below is on top again.
        waitUntil("the picker to hand the photo on") { picker.isFinishing }
        controller.pause().stop().destroy()
    }

    /** The finish screen's bound views (its photo and submit rows have no ids). */
    private fun finishPage(screen: Activity) =
        ((screen as AppActivity).currentFragment as TeacherFinishClassFragment).binding as ActivityProfileBinding

    /**
     * J51: the teacher punches in at the classroom: the position is checked, then a selfie is
     * uploaded and the punch is sent with it.
     */
    @Test
    fun teacherPunchesInAtTheClassroomWithASelfie() {
        System.setProperty("app.upload.host", server.origin.removePrefix("http://"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val detail = openClass()
        tap(detail, R.id.sign_button)
        locate(31.2304, 121.4737)
        waitUntil("the punch screen") { shadowOf(app).peekNextStartedActivity() != null }

        val punch = launchNext()
        assertTrue(punch is TeacherPunchActivity)
        pastFirstLoad()
        takePhoto { tap(punch, R.id.photo_frame) }
        waitUntil("the selfie") { find(punch.findViewById(R.id.photo_frame)!!) { it is ImageView && it.isShown } != null }
        tap(punch, "提交")

        waitUntil("the punch") { lesson.signDate != null && punch.isFinishing }
        assertTrue(server.state.files.keys.any { lesson.signPic!!.endsWith(it) })
    }

    /** J53: after the batch check-in the teacher finishes the class with a photo of the tidied room. */
    @Test
    fun teacherFinishesTheClassWithAPhoto() {
        System.setProperty("app.upload.host", server.origin.removePrefix("http://"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        lesson.signDate = System.currentTimeMillis() - 3_600_000
        lesson.torvoTorDate = System.currentTimeMillis() - 1_800_000
        val detail = openClass()
        tap(detail, R.id.sign_button)

        val finish = launchNext()
        assertTrue(finish is TeacherFinishClassActivity)
        pastFirstLoad()
        val page = finishPage(finish)
        takePhoto { page.actionRow.performClick() }
        waitUntil("the photo") { page.avatarImage.isShown }
        page.secondaryRow.performClick()

        waitUntil("the class to finish") { lesson.finished && finish.isFinishing }
        assertTrue(server.state.files.keys.any { lesson.finishPic!!.endsWith(it) })
    }

    /** J50: an absent student is signed in only once the teacher confirms it. */
    @Test
    fun anAbsentStudentIsSignedOnlyAfterConfirming() {
        lesson.signDate = System.currentTimeMillis() - 3_600_000
        lesson.torvoTorDate = System.currentTimeMillis() - 1_800_000
        lesson.signs["st3"] = 5
        val screen = openClass()
        assertTrue("旷课" in textsOf(row(screen, "张小华")))

        tapIn(row(screen, "张小华"), R.id.action_view)
        assertTrue("您是否该已旷课的学生进行签到？" in texts(screen))
        assertEquals(5, lesson.signs["st3"])
        tap(screen, "确认")
        waitUntil("the sign") { lesson.signs["st3"] == 2 && "已签到" in textsOf(row(screen, "张小华")) }
    }

    /**
     * J51: away from the classroom the position check is refused with the server's message, and
     * no punch screen opens.
     * J51-J53: a punch without a selfie, a finish without a photo and a batch check-in without a
     * ticked student are refused before anything is sent.
     */
    @Test
    fun whatAClassStepNeedsIsAskedForFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val detail = openClass()
        tap(detail, R.id.sign_button)
        locate(31.3, 121.6)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "不在签到范围内" }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        val punch = launch(TeacherPunchActivity::class.java, Intent(app, TeacherPunchActivity::class.java)
            .putExtra("id", lessonId).putExtra("longitude", 121.4737).putExtra("latitude", 31.2304))
        pastFirstLoad()
        tap(punch, "提交")
        assertEquals("请拍摄一张带有教室时钟和人脸的自拍照", ShadowToast.getTextOfLatestToast())

        val finish = launch(TeacherFinishClassActivity::class.java,
            Intent(app, TeacherFinishClassActivity::class.java).putExtra("id", lessonId))
        finishPage(finish).secondaryRow.performClick()
        idle()
        assertEquals("请拍摄一张教室整理复原照", ShadowToast.getTextOfLatestToast())

        lesson.signDate = System.currentTimeMillis()
        val batchDetail = launch(TeacherCourseDetailActivity::class.java,
            Intent(app, TeacherCourseDetailActivity::class.java).putExtra("id", lessonId))
        pastFirstLoad()
        waitUntil("the batch button") { "学生批量签到" in texts(batchDetail) }
        afterTheStartGuard()
        tap(batchDetail, R.id.sign_button)
        val batch = launchNext()
        pastFirstLoad()
        waitUntil("the students to tick") { "李小明" in texts(batch) }
        tap(batch, R.id.check_in_button)
        assertEquals("请勾选一个以上的学生", ShadowToast.getTextOfLatestToast())
        assertTrue(lesson.signDate != null && lesson.torvoTorDate == null && !lesson.finished && lesson.signs.isEmpty())
    }

    /**
     * J52: after the punch, the batch check-in shows a student's card and ticks the student by
     * the row; the others count as absent when it is submitted, and the class shows it on return.
     */
    @Test
    fun teacherBatchChecksInTheTickedStudents() {
        lesson.signDate = System.currentTimeMillis() - 600_000
        val detail = openClass()
        assertTrue("学生批量签到" in texts(detail))
        tap(detail, R.id.sign_button)

        val batch = launchNext()
        assertTrue(batch is TorvoTorActivity)
        pastFirstLoad()
        waitUntil("the students to tick") { "李小明" in texts(batch) }
        tapIn(row(batch, "李小明"), R.id.info_action)
        waitUntil("the student card") { "学号: 20230301" in texts(batch) }
        row(batch, "李小明").performClick()
        tap(batch, R.id.check_in_button)

        waitUntil("the check-in") { lesson.torvoTorDate != null }
        assertEquals(3, lesson.signs["st1"])
        assertEquals(5, lesson.signs["st3"])
        // Back on the class, which reloads: the students' states show there now.
        waitUntil("the class to reload") { batch.isFinishing && "已签到" in textsOf(row(detail, "李小明")) }
        assertTrue("旷课" in textsOf(row(detail, "张小华")))
    }
}
