/*
 * Shows the phone login screen: it sets a LoginHandler as the binding's presenter, builds the
 * clickable agreement text, and copies two LoginViewModel streams into binding variables. The
 * handler methods check the phone field, the code field and the agreement state. When a check
 * passes, they show a loading indicator and pass the request to the view model. Navigation and
 * third-party authorization go through Navigator and ShareCenter.
 */
package app.login

import android.graphics.Color
import ui.base.BaseFragment
import app.binding.BaseFormBinding
import app.client.Navigator
import app.ext.addClickSpan
import app.ext.dpToPx
import app.ext.getText
import app.ext.isTrimmedEmpty
import app.ext.buildSpannable as richText
import app.hud.showLoading
import app.hud.showToast
import listener.ClickListener
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.share.ShareCenter
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

// 登录界面
class LoginFragment : BaseFragment<BaseFormBinding>(R.layout.fragment_user_login) {

    companion object {
        fun create(): LoginFragment {
            return LoginFragment()
        }
    }

    private val viewModel: LoginViewModel by viewModel()

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.presenter = LoginHandler() //页面处理
        binder.selected = viewModel.isAddMode()
        //处理协议文字
        binder.protocolView.richText {
            // The two agreement titles share this blue click colour, and each one opens its own
            // page through Navigator. The font size is set again before each appended segment.
            val color = Color.parseColor("#1B68FF")
            val textSize = 20.dpToPx()
            append("登录即代表您已同意")
            setForegroundColor(Color.BLACK)
            setFontSize(textSize)
            append("《示例应用服务协议》")
            addClickSpan(color) {
                Navigator.getNavigator().openWebPage("示例应用服务协议", "http://privacy.app.example/clause/user")
            }
            setFontSize(textSize)
            append("《隐私政策》")
            addClickSpan(color) {
                Navigator.getNavigator().openWebPage("隐私政策", "http://privacy.app.example/clause/privacy")
            }
            setFontSize(textSize)
            append(" ")
        }
        // Runs the pending bindings now, so the presenter, the selected state and the agreement
        // text show at once and not on the next frame.
        binding.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        // Each countDown value is written to authCallback, and the bindings run right away to
        // refresh the view inside the same callback.
        viewModel.countDown.observe(viewLifecycleOwner) {
            binder.authCallback = it
            binding.executePendingBindings()
        }

        // The observed loading value becomes agreementChecked. onRegisterClick and onShareClick go
        // on only when loading holds true, so a null value also stops them.
        viewModel.loading.observe(viewLifecycleOwner) {
            binder.agreementChecked = it
            binding.executePendingBindings()
        }

    }

    inner class LoginHandler : ClickListener {

        fun onAgreementChanged(checked: Boolean) {
            // The view model gets the opposite of the checked flag passed in.
            viewModel.changeAgreement(!checked)
        }

        // 发送验证码
        fun onLoginClick() {
            // Returns without a message when isCodeSendable is false, before any field is checked.
            // A phone field that is empty or only whitespace shows a toast instead.
            if (!viewModel.isCodeSendable()) return
            if (binder.phoneText.isTrimmedEmpty()) {
                "请输入手机号".showToast()
                return
            }
            hideSoftInput()
            requireContext().showLoading()
            viewModel.sendAuthCode(getText(binder.phoneText))
        }

        // 登录
        fun onRegisterClick() {
            // The checks run in order: phone, then code, then agreement. The first one that fails
            // shows its toast and stops, so only one message appears.
            if (binder.phoneText.isTrimmedEmpty()) {
                "请输入手机号".showToast()
                return
            }
            if (binder.codeText.isTrimmedEmpty()) {
                "请输入验证码".showToast()
                return
            }
            if (viewModel.loading.value != true) {
                "请勾选同意相关协议".showToast()
                return
            }
            hideSoftInput()
            binder.root.context.showLoading()
            viewModel.login(getText(binder.phoneText), getText(binder.codeText))
        }

        // 教师登录
        override fun onClick() {
            Navigator.getNavigator().openTeacherLogin()
        }

        // 打开登录
        fun onOpenLogin() {
            Navigator.getNavigator().openLogin()
        }

        // 分享登陆
        fun onShareClick() {
            if (viewModel.loading.value != true) {
                "请勾选同意相关协议".showToast()
                return
            }
            // The context is held weakly so the authorize callback does not keep it alive. If it
            // has been collected, the loading indicator is skipped but loginWeChat still runs.
            val reference = WeakReference(requireContext())
            ShareCenter.instance.authorize { ok, message, code ->
                if (ok) {
                    reference.get()?.showLoading()
                    viewModel.loginWeChat(code)
                } else {
                    message.showToast()
                }
            }

        }
    }

}
