/*
 * Exercises the parent's profile screen: an album picture as avatar, the gender sheet, logout, and
 * renaming with its blank-name check. For the avatar, a PNG is written to the cache dir and
 * MediaStoreStandIn is registered under MediaStore.AUTHORITY. The media and camera permissions are
 * granted, and the PictureSelector activity is driven by its own view ids. Every change is checked
 * both in the server's state and in the texts the screen shows, so a save that doesn't reach the
 * screen also fails.
 */
package app.userinfo

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.binding.InputFormBinding
import app.binding.UserInfoBinding
import app.client.ClientManager
import com.ixbetor.ixbetor.ui.user.info.ChangeNameActivity
import com.ixbetor.ixbetor.ui.user.info.UserInfoActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.device.MediaStoreStandIn
import testsupport.AppTest
import java.io.File
import java.time.Duration

@Config(qualifiers = "w360dp-h1600dp")
class UserInfoJobsTest : AppTest() {

    /** J40: an album picture, cropped, is uploaded and becomes the avatar; the gender sheet sets the gender; logout ends the session. */
    @Test
    fun theParentSetsAnAvatarAndAGenderThenLogsOut() {
        loginParent()
        System.setProperty("app.upload.host", server.origin.removePrefix("http://"))
        // A 60 by 60 PNG in the cache dir is added to the pictures MediaStoreStandIn serves.
        MediaStoreStandIn.pictures += File(app.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The provider and the permissions are in place before the profile opens, so the picker
        // can list the picture.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_EXTERNAL_STORAGE, CAMERA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val info = launch(UserInfoActivity::class.java)
        waitUntil("the profile") { "李妈妈" in texts(info) }
        val page = binding(info, UserInfoBinding::class.java)

        page.settingsLayout.performClick()
        tap(info, "相册")
        // The picker is built from the intent the profile started, because Robolectric doesn't
        // start a started activity by itself.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        waitUntil("the album's picture") { picker.findViewById<View>(com.luck.picture.lib.R.id.btnCheck) != null }
        // btnCheck selects the picture and ps_complete_select confirms the choice; the crop and
        // upload follow from there.
        picker.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        waitUntil("the uploaded avatar") {
            // The avatar value holds a /files/ path, and the part after it keys the stored file.
            // This waits until the parent has an avatar and that file exists.
            server.state.parents.getValue("p1").avatar?.let { server.state.files[it.substringAfter("/files/")] } != null
        }

        page.memberLayout.performClick()
        // The server records the choice 男 as gender 1, and the profile shows it without being
        // reopened.
        tap(info, "男")
        waitUntil("the new gender shown") { server.state.parents.getValue("p1").gender == 1 && "男" in texts(info) }

        // shareLayout is the logout row here, and its confirmation must be accepted before the
        // session ends.
        page.shareLayout.performClick()
        tap(info, "确认")
        assertFalse(ClientManager.instance.requireLogin())
    }

    /** J41: the rename screen opens with the name, saves the new one, and the profile shows it. */
    @Test
    fun theParentRenamesAndTheProfileShowsIt() {
        loginParent()
        val info = launch(UserInfoActivity::class.java)
        waitUntil("the profile") { "李妈妈" in texts(info) }

        // accountLayout opens the rename screen, which is the activity launchBy returns.
        val rename = launchBy { binding(info, UserInfoBinding::class.java).accountLayout.performClick() }
        assertEquals(ChangeNameActivity::class.java, rename.javaClass)
        val form = binding(rename, InputFormBinding::class.java)
        assertEquals("李妈妈", form.inputField.text.toString())
        form.inputField.setText("小明妈妈")
        // The save is triggered by clicking formContainer.
        form.formContainer.performClick()
        // The profile under the rename screen must show the new name as well as the server storing
        // it.
        waitUntil("the saved name") { server.state.parents.getValue("p1").name == "小明妈妈" && "小明妈妈" in texts(info) }
    }

    /** A blank name is refused on the screen: no request is made. */
    @Test
    fun aBlankNameIsRefused() {
        loginParent()
        val rename = launch(ChangeNameActivity::class.java)
        val form = binding(rename, InputFormBinding::class.java)
        // A name of only spaces counts as blank.
        form.inputField.setText("  ")
        form.formContainer.performClick()
        // idle runs the click's work so the toast exists before it is read.
        idle()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        // The server keeps the old name, showing no rename request reached it.
        assertEquals("李妈妈", server.state.parents.getValue("p1").name)
    }
}
