/*
 * Tests the teacher's account safety screens against the test server: the menu's two entries, the
 * password reset by a code sent to the phone, and binding and unbinding the WeChat and Apple
 * links. Each test logs the teacher in, launches the screen directly and reaches its views through
 * view binding. It then waits until the server's record for teacher tc1 and the shown state agree.
 */
package elbeza

import app.binding.ActivityDetailBinding
import app.binding.FragmentTeacherAccountLinkBinding
import app.binding.FragmentTeacherResetPasswordBinding
import com.ixbetor.ixbetor.ui.teacher.safe.ElbeZaActivity
import com.ixbetor.ixbetor.ui.teacher.safe.link.TeacherLinkActivity
import com.ixbetor.ixbetor.ui.teacher.safe.password.TeacherResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class TeacherSafeJobsTest : AppTest() {

    /** J58: the teacher's safety menu opens the password reset and the account links. */
    @Test
    fun theSafetyMenuOpensThePasswordResetAndTheLinks() {
        loginTeacher()
        val safe = launch(ElbeZaActivity::class.java)
        val menu = binding(safe, ActivityDetailBinding::class.java)
        // launchBy runs the click and returns the activity it started, which is compared by class.
        assertEquals(TeacherResetPasswordActivity::class.java, launchBy { menu.startContainer.performClick() }.javaClass)
        assertEquals(TeacherLinkActivity::class.java, launchBy { menu.endContainer.performClick() }.javaClass)
    }

    /** J59: with the code sent to the teacher's phone, the new password typed twice replaces the old one. */
    @Test
    fun theTeacherResetsThePassword() {
        loginTeacher()
        val reset = launch(TeacherResetPasswordActivity::class.java)
        // The reset screen shows the teacher's phone number before anything is typed.
        assertTrue("13900000001" in texts(reset))
        tap(reset, "获取验证码")
        // The countdown label appears once the code request has gone through.
        waitUntil("the countdown") { "已发送(60S)" in texts(reset) }
        val form = binding(reset, FragmentTeacherResetPasswordBinding::class.java)
        // server.lastCode gives the code the server issued for that number.
        form.codeText.setText(server.lastCode("13900000001"))
        form.passwordText.setText("New@2025")
        form.passwordAgainText.setText("New@2025")
        form.submitLayout.performClick()
        // The new password shows up in the server's teacher record only after the form is
        // submitted.
        waitUntil("the new password") { server.state.teachers.getValue("tc1").password == "New@2025" }
    }

    /** Two different passwords are refused on the screen; a wrong code is refused by the server, and the message shows. */
    @Test
    fun mismatchedPasswordsAndWrongCodesAreRefused() {
        loginTeacher()
        val reset = launch(TeacherResetPasswordActivity::class.java)
        val form = binding(reset, FragmentTeacherResetPasswordBinding::class.java)
        form.codeText.setText("000000")
        form.passwordText.setText("New@2025")
        form.passwordAgainText.setText("New@2026")
        // A code is requested, so the server has one to compare the typed code with.
        tap(reset, "获取验证码")
        waitUntil("the countdown") { "已发送(60S)" in texts(reset) }
        form.submitLayout.performClick()
        idle()
        // The screen catches the mismatched passwords itself, before any request is sent.
        assertEquals("两次密码不一致，请再次确认", ShadowToast.getTextOfLatestToast())

        form.passwordAgainText.setText("New@2025")
        // The button drops a tap within 500 ms of the last: tap until the server answers.
        waitUntil("the server's refusal") {
            // The run block taps and returns false, so each poll taps again; once the refusal
            // toast shows, the || stops before the tap.
            ShadowToast.getTextOfLatestToast() == "验证码错误" || run { form.submitLayout.performClick(); false }
        }
        // The password is still the one the account had before.
        assertEquals("Teach@123", server.state.teachers.getValue("tc1").password)
    }

    /** J60: the WeChat row binds the account WeChat answers for, then unbinds it; the Apple row unbinds the Apple ID. */
    @Test
    fun theTeacherBindsAndUnbindsWeChatAndUnbindsApple() {
        loginTeacher()
        // Marks the teacher as linked to Apple, so the Apple row has a link to remove.
        server.state.teachers.getValue("tc1").apple = true
        val link = launch(TeacherLinkActivity::class.java)
        val page = binding(link, FragmentTeacherAccountLinkBinding::class.java)
        // mUser is the binding's user; it is set once the teacher's links have loaded.
        waitUntil("the teacher's links") { page.mUser != null }

        page.wxRow.performClick()
        tap(link, "确认")
        // answerWeChatAuth plays WeChat's part and answers with this open id.
        answerWeChatAuth("wx-wangfang")
        waitUntil("the bound WeChat") { server.state.teachers.getValue("tc1").wxOpenId == "wx-wangfang" && page.mUser?.blnBindWx == true }

        page.appleRow.performClick()
        tap(link, "确认")
        // The unbind needs both the server's flag cleared and the page's user updated.
        waitUntil("the unbound Apple ID") { !server.state.teachers.getValue("tc1").apple && page.mUser?.blnBindAppleAccount == false }

        // The row drops a tap within 500 ms of the last: tap until it asks.
        waitUntil("the unbind prompt") { "您是否解除与微信账号的绑定？" in texts(link) || run { page.wxRow.performClick(); false } }
        tap(link, "确认")
        // The unbind clears the open id on the server and sets blnBindWx to false on the page.
        waitUntil("the unbound WeChat") { server.state.teachers.getValue("tc1").wxOpenId == null && page.mUser?.blnBindWx == false }
    }

    /** A WeChat that another account holds is refused, and the message shows. */
    @Test
    fun aWeChatOfAnotherAccountIsRefused() {
        loginTeacher()
        val link = launch(TeacherLinkActivity::class.java)
        val page = binding(link, FragmentTeacherAccountLinkBinding::class.java)
        waitUntil("the teacher's links") { page.mUser != null }
        page.wxRow.performClick()
        tap(link, "确认")
        answerWeChatAuth("wx-zhaolei")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该微信已绑定其他账号" }
        // The refused bind leaves the teacher with no open id.
        assertEquals(null, server.state.teachers.getValue("tc1").wxOpenId)
    }
}
