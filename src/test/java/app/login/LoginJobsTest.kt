/*
 * Covers the login paths. A parent signs in by SMS code or by WeChat, and a new WeChat account
 * binds a phone. A teacher signs in by school code, account and password, or by WeChat. The
 * refusals of both forms are covered too. Screens open over the parent home through Navigator, and
 * each fragment's binder is cast to reach its fields. WeChat answers are fed in with
 * answerWeChatAuth. Success is checked through ClientManager's current user, token and role index
 * and through the activity started next. Refusals are checked through the latest toast and a null
 * token. SMS codes are read back from the server state.
 */
package app.login

import android.os.Looper
import app.binding.AuthFormBinding2
import app.binding.LoginBinding2
import app.client.ClientManager
import app.client.Navigator
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.base.AppActivity
import com.ixbetor.ixbetor.ui.login.TeacherLoginActivity
import com.ixbetor.ixbetor.ui.login.WeChatBindActivity
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import java.time.Duration

class LoginJobsTest : AppTest() {

    /**
     * The cast expects the parent login's current fragment to be a LoginFragment with an
     * AuthFormBinding2 binder. Any other layout fails here with a ClassCastException rather than
     * an assertion.
     */
    private fun AppActivity.parentForm() = (currentFragment as LoginFragment).binder as AuthFormBinding2

    /**
     * Same cast for the teacher screen: a TeacherLoginFragment whose binder is a LoginBinding2.
     */
    private fun AppActivity.teacherForm() = (currentFragment as TeacherLoginFragment).binder as LoginBinding2

    /** The parent login screen, opened over the parent home as a guarded action opens it. */
    private fun openParentLogin(): AppActivity {
        // The parent home is launched first so the login screen has a home under it to close onto.
        // The login screen is whatever launchBy returns for openLogin.
        launch(UserActivity::class.java)
        return launchBy { Navigator.getNavigator().openLogin() } as AppActivity
    }

    /** Lets the buttons' 500 ms tap debounce pass, as it does between a person's taps. */
    private fun afterTheDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** J09: a parent asks for an SMS code, agrees and signs in; the login screen closes onto the home. */
    @Test
    fun j09_aParentSignsInWithAnSmsCode() {
        val login = openParentLogin()
        val form = login.parentForm()
        form.inputField.setText("13800000001")
        // The code is asked for before the agreement is ticked, so asking for a code does not
        // depend on the agreement.
        form.codeLayout.performClick()
        waitUntil("the code to be sent") { form.codeView.text.startsWith("已发送") }
        // The code typed is the last one the server recorded for this phone.
        form.textField.setText(server.lastCode("13800000001"))
        form.checkView.performClick()
        tap(login, "登录")

        waitUntil("the parent's profile") { ClientManager.instance.getCurrentUserValue()?.name == "李妈妈" }
        assertTrue(login.isFinishing)
        assertEquals(0, ClientManager.instance.getRoleIndex())
        assertTrue(ShadowLog.getLogs().none { ClientManager.instance.token!! in it.msg }) // the session stays out of the log
    }

    /** J09: the form refuses a missing phone, a missing agreement (tapping twice takes it back) and a wrong code. */
    @Test
    fun j09_theFormRefusesMissingInputAndAWrongCode() {
        val login = openParentLogin()
        val form = login.parentForm()
        // With the phone field empty, the code request is stopped on the screen with a toast.
        form.codeLayout.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        form.inputField.setText("13800000001")
        form.textField.setText("000000")
        // Two taps tick and then untick the agreement, so 登录 is refused even though the phone and
        // code are filled in.
        form.checkView.performClick()
        form.checkView.performClick()
        tap(login, "登录")
        assertEquals("请勾选同意相关协议", ShadowToast.getTextOfLatestToast())

        form.checkView.performClick()
        form.codeLayout.performClick()
        // Waits for the server's record of a code as well as the label, because the next step
        // reads that record.
        waitUntil("the code to be sent") { server.lastCode("13800000001") != null && form.codeView.text.startsWith("已发送") }
        // Picks a code sure to differ from the one sent: 111111 if the server happened to send
        // 000000, otherwise 000000.
        form.textField.setText(if (server.lastCode("13800000001") == "000000") "111111" else "000000")
        // The earlier 登录 tap is still inside the 500 ms debounce, so without this wait the next
        // tap would be dropped. The 600 ms wait leaves 100 ms to spare.
        afterTheDebounce()
        tap(login, "登录")
        waitUntil("the server's refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code leaves no token and keeps the login screen open.
        assertEquals(null, ClientManager.instance.token)
        assertTrue(!login.isFinishing)
    }

    /** J10: a parent whose WeChat is bound signs in with it, after a first authorization the parent cancelled. */
    @Test
    fun j10_aParentSignsInWithWeChat() {
        val login = openParentLogin()
        login.parentForm().checkView.performClick()
        tap(login, com.ixbetor.ixbetor.R.id.we_chat_view)
        // The first answer is an empty code with the user-cancel error. It must give the cancel
        // toast and no session.
        answerWeChatAuth("", BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户已取消授权~", ShadowToast.getTextOfLatestToast())
        assertEquals(null, ClientManager.instance.token)

        // The second tap on the WeChat view falls inside the debounce of the first, hence the
        // wait.
        afterTheDebounce()
        tap(login, com.ixbetor.ixbetor.R.id.we_chat_view)
        // The string given to answerWeChatAuth is matched against the parents' wxOpenId, as the
        // next test's last assertion shows for a new parent.
        answerWeChatAuth("wx-zhangbaba")

        waitUntil("the parent's profile") { ClientManager.instance.getCurrentUserValue()?.name == "张爸爸" }
        assertTrue(login.isFinishing)
    }

    /** J11: a WeChat account that no parent has goes to the phone binding, which registers it and opens the home. */
    @Test
    fun j11_aNewWeChatAccountBindsAPhoneAndSignsIn() {
        val login = openParentLogin()
        login.parentForm().checkView.performClick()
        tap(login, com.ixbetor.ixbetor.R.id.we_chat_view)
        afterTheStartGuard()
        answerWeChatAuth("wx-new-parent")
        // The binding screen is only peeked at here, then built from the same intent by
        // launchNext.
        waitUntil("the binding screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == WeChatBindActivity::class.java.name }
        val bind = launchNext() as AppActivity
        // The bind form's binder is a LoginBinding; its code field is set through the
        // LoginBindingBase cast.
        val form = (bind.currentFragment as WeChatBindFragment).binder as app.binding.LoginBinding
        form.phoneText.setText("13800000009")
        form.layoutCode.performClick()
        waitUntil("the code to be sent") { server.lastCode("13800000009") != null && form.codeText.text.startsWith("已发送") }
        (form as app.binding.LoginBindingBase).codeText.setText(server.lastCode("13800000009"))
        // Submitting registers the phone with the WeChat open id and starts the parent home.
        form.submitText.performClick()

        waitUntil("the parent home") { shadowOf(app).peekNextStartedActivity()?.component?.className == UserActivity::class.java.name }
        waitUntil("the new parent's profile") { ClientManager.instance.getCurrentUserValue()?.tel == "13800000009" }
        // single() also proves that exactly one parent holds the new phone, so the binding created
        // one parent, not two.
        assertEquals("wx-new-parent", server.state.parents.values.single { it.tel == "13800000009" }.wxOpenId)
    }

    /** J12: a teacher signs in with the school's code, account and password and lands on the teacher home. */
    @Test
    fun j12_aTeacherSignsInWithAccountAndPassword() {
        val login = openParentLogin()
        // The 教师登录 link on the parent login starts TeacherLoginActivity.
        val teacherLogin = launchBy { tap(login, "教师登录") } as AppActivity
        assertTrue(teacherLogin is TeacherLoginActivity)
        val form = teacherLogin.teacherForm()
        form.codeText.setText("CG2025")
        form.accountText.setText("wangfang")
        form.passwordText.setText("Teach@123")
        // mboundView13 is clicked before mboundView11. The refusal test shows that mboundView11
        // submits and is turned down with the agreement toast until mboundView13 has been clicked.
        form.mboundView13.performClick()
        form.mboundView11.performClick()

        waitUntil("the teacher home") { shadowOf(app).peekNextStartedActivity()?.component?.className == TeacherActivity::class.java.name }
        waitUntil("the teacher's profile") { ClientManager.instance.getCurrentUserValue()?.name == "王芳" }
        // Role index 1 is what a teacher session gives; the parent tests expect 0.
        assertEquals(1, ClientManager.instance.getRoleIndex())
    }

    /** J12: the teacher form refuses a missing field or agreement, and shows the server's refusal of a wrong password. */
    @Test
    fun j12_theTeacherFormRefusesMissingInputAndAWrongPassword() {
        launch(UserActivity::class.java)
        val teacherLogin = launchBy { Navigator.getNavigator().openTeacherLogin() } as AppActivity
        val form = teacherLogin.teacherForm()
        form.mboundView11.performClick()
        // With every field empty, the refusal comes from the screen before any request is made.
        assertEquals("请输入识别吗", ShadowToast.getTextOfLatestToast())
        form.codeText.setText("CG2025")
        form.accountText.setText("wangfang")
        form.passwordText.setText("wrong")
        form.mboundView11.performClick()
        assertEquals("请勾选同意相关协议", ShadowToast.getTextOfLatestToast())
        form.mboundView13.performClick()
        form.mboundView11.performClick()
        // Only the server can refuse the wrong password, so its toast arrives later and is waited
        // for.
        waitUntil("the server's refusal") { ShadowToast.getTextOfLatestToast() == "识别码、账号或密码错误" }
        assertEquals(null, ClientManager.instance.token)
    }

    /** J13: a teacher whose WeChat is bound signs in with it; an unbound WeChat is refused. */
    @Test
    fun j13_aTeacherSignsInWithWeChat() {
        launch(UserActivity::class.java)
        val teacherLogin = launchBy { Navigator.getNavigator().openTeacherLogin() } as AppActivity
        val form = teacherLogin.teacherForm()
        // The agreement is clicked first. mboundView16 then starts the WeChat authorization that
        // answerWeChatAuth answers.
        form.mboundView13.performClick()
        form.mboundView16.performClick()
        answerWeChatAuth("wx-unknown")
        // An open id that no teacher has is refused by the server, and no teacher home is started.
        waitUntil("the server's refusal") { ShadowToast.getTextOfLatestToast() == "该微信未绑定教师账号" }

        // The second mboundView16 click falls inside the debounce of the first, hence the wait.
        afterTheDebounce()
        form.mboundView16.performClick()
        answerWeChatAuth("wx-zhaolei")
        waitUntil("the teacher home") { shadowOf(app).peekNextStartedActivity()?.component?.className == TeacherActivity::class.java.name }
        waitUntil("the teacher's profile") { ClientManager.instance.getCurrentUserValue()?.name == "赵磊" }
    }
}
