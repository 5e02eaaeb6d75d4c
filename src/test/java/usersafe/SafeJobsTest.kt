/*
 * Robolectric tests of the parent's account-safety screens: the menu reached from settings, moving
 * the account to a new phone, refused codes and phones, the WeChat and Apple links, and closing
 * the account. Each test logs in parent p1 and drives the screens through their view bindings and
 * tapped texts. Codes are read back from the test's server with server.lastCode. Results are
 * checked on server.state, on ClientManager's login state and on the activities started.
 */
package usersafe

import app.binding.AuthBinding
import app.binding.AuthFormBinding
import app.binding.FooterBinding
import app.binding.FragmentLoginBinding
import app.binding.FragmentUserAccountLinkBinding
import app.binding.MinePageBinding
import app.client.ClientManager
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.ui.user.safe.SafeActivity
import com.ixbetor.ixbetor.ui.user.safe.delete.DeleteAccountActivity
import com.ixbetor.ixbetor.ui.user.safe.link.UserLinkActivity
import com.ixbetor.ixbetor.ui.user.safe.phone.old.OldPhoneActivity
import com.ixbetor.ixbetor.ui.user.safe.phone.reset.ResetPhoneActivity
import com.ixbetor.ixbetor.ui.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class SafeJobsTest : AppTest() {

    /** J43: the settings' safety row opens the menu, whose rows open the phone change, the account links and the closing. */
    @Test
    fun theSafetyMenuOpensItsThreeScreens() {
        loginParent()
        val settings = launch(SettingActivity::class.java)
        // In the settings screen, the row that opens the safety menu is payRow of MinePageBinding.
        val safe = launchBy { binding(settings, MinePageBinding::class.java).payRow.performClick() }
        assertEquals(SafeActivity::class.java, safe.javaClass)
        val menu = binding(safe, FooterBinding::class.java)
        // Each row is clicked on the same menu screen; launchBy gives the activity that the click
        // starts.
        assertEquals(OldPhoneActivity::class.java, launchBy { menu.firstRow.performClick() }.javaClass)
        assertEquals(UserLinkActivity::class.java, launchBy { menu.secondRow.performClick() }.javaClass)
        assertEquals(DeleteAccountActivity::class.java, launchBy { menu.thirdRow.performClick() }.javaClass)
    }

    /** J44: a code to the old phone, then the new phone with its own code, moves the account to the new phone. */
    @Test
    fun theParentMovesTheAccountToANewPhone() {
        loginParent()
        val old = launch(OldPhoneActivity::class.java)
        // The old-phone screen shows the parent's current number, which receives the code below.
        assertTrue("13800000001" in texts(old))
        tap(old, "获取验证码")
        waitUntil("the countdown") { "已发送(60S)" in texts(old) }
        val oldForm = binding(old, AuthFormBinding::class.java)
        oldForm.codeText.setText(server.lastCode("13800000001"))
        // With the old phone's code filled in, secondButtonLayout goes on to the new-phone screen.
        val reset = launchBy { oldForm.secondButtonLayout.performClick() }
        assertEquals(ResetPhoneActivity::class.java, reset.javaClass)

        val form = binding(reset, FragmentLoginBinding::class.java)
        form.phoneText.setText("13800000009")
        tap(reset, "获取验证码")
        // lastCode gives null until a code has gone to that number, so this waits for the server
        // as well as the screen.
        waitUntil("the new phone's code") { server.lastCode("13800000009") != null && "已发送(60S)" in texts(reset) }
        form.codeText.setText(server.lastCode("13800000009"))
        form.footerRow.performClick()
        // Moving the phone leaves the app signed out, and only then is the new number checked on
        // the server.
        waitUntil("the logout after the move") { !ClientManager.instance.requireLogin() }
        assertEquals("13800000009", server.state.parents.getValue("p1").tel)
    }

    /** The server's refusals show and leave the form to retry: a wrong old-phone code, a new phone in use. */
    @Test
    fun refusedCodesAndPhonesAreShown() {
        loginParent()
        val old = launch(OldPhoneActivity::class.java)
        tap(old, "获取验证码")
        waitUntil("the countdown") { "已发送(60S)" in texts(old) }
        val oldForm = binding(old, AuthFormBinding::class.java)
        oldForm.codeText.setText("000000")
        oldForm.secondButtonLayout.performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // Nothing was started, so the parent stays on this form to retry the code.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        val reset = launch(ResetPhoneActivity::class.java)
        val form = binding(reset, FragmentLoginBinding::class.java)
        // A number the server refuses as already in use.
        form.phoneText.setText("13800000002")
        tap(reset, "获取验证码")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该手机号已被使用" }
        form.phoneText.setText("13800000009")
        // The button drops a tap within 500 ms of the last: tap until the code goes out.
        waitUntil("the code sent on retry") { server.lastCode("13800000009") != null || run { tap(reset, "获取验证码"); false } }
    }

    /** J45: the WeChat row binds the account WeChat answers for, then unbinds it; the Apple row unbinds the Apple ID. */
    @Test
    fun theParentBindsAndUnbindsWeChatAndUnbindsApple() {
        loginParent()
        val link = launch(UserLinkActivity::class.java)
        val page = binding(link, FragmentUserAccountLinkBinding::class.java)
        // mUser is set once the page has loaded the parent's links; the checks below read the bind
        // state from it.
        waitUntil("the parent's links") { page.mUser != null }

        page.wxRow.performClick()
        tap(link, "确认")
        // Answers the WeChat authorisation with this id, which the server then binds to p1.
        answerWeChatAuth("wx-limama")
        // Both the server record and the page's mUser must show the bind.
        waitUntil("the bound WeChat") { server.state.parents.getValue("p1").wxOpenId == "wx-limama" && page.mUser?.blnBindWx == true }

        page.appleRow.performClick()
        tap(link, "确认")
        waitUntil("the unbound Apple ID") { !server.state.parents.getValue("p1").apple && page.mUser?.blnBindAppleAccount == false }

        // The row drops a tap within 500 ms of the last: tap until it asks.
        waitUntil("the unbind prompt") { "您是否解除与微信账号的绑定？" in texts(link) || run { page.wxRow.performClick(); false } }
        tap(link, "确认")
        waitUntil("the unbound WeChat") { server.state.parents.getValue("p1").wxOpenId == null && page.mUser?.blnBindWx == false }
    }

    /** J46: with the code sent to the phone, the parent closes the account and lands signed out on the home. */
    @Test
    fun theParentClosesTheAccount() {
        loginParent()
        val delete = launch(DeleteAccountActivity::class.java)
        assertTrue("13800000001" in texts(delete))
        tap(delete, "获取验证码")
        waitUntil("the countdown") { "已发送(60S)" in texts(delete) }
        val form = binding(delete, AuthBinding::class.java)
        form.codeText.setText(server.lastCode("13800000001"))
        // actionLayout opens a confirmation, which the next tap accepts.
        form.actionLayout.performClick()
        tap(delete, "确认")
        // Closing removes p1 from the server and signs the app out.
        waitUntil("the closed account") { "p1" !in server.state.parents && !ClientManager.instance.requireLogin() }
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
