/*
 * Runs a teacher password-reset screen. Its binding shows the signed-in phone number and a code
 * countdown, both observed from the view model. An inner listener, bound as the layout's
 * presenter, sends the code, checks the form and submits the reset. Input checks happen here,
 * while the network calls and the send cooldown live in the view model.
 */
package ui.teacher.password

import app.binding.EditTextBinding2
import app.client.Navigator
import app.ext.isTrimmedEmpty
import app.hud.showLoading as showTransparentLoading
import app.ext.textString
import com.ixbetor.ixbetor.R
import ui.base.BaseFragment
import toast.ToastUtil
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherResetPasswordFragment :
    BaseFragment<EditTextBinding2>(R.layout.fragment_teacher_reset_password) {

    companion object {
        fun newInstance() = TeacherResetPasswordFragment()
    }

    private val viewModel by viewModel<TeacherResetPasswordViewModel>()

    override fun initView() {
        super.initView()
        // Set before the layout can send any clicks to this listener.
        binder.presenter = ActionListener()
        binder.executePendingBindings()
    }


    override fun initEvents() {
        super.initEvents()

        viewModel.tel.observe(viewLifecycleOwner){
            binder.text = it
            binder.executePendingBindings()
        }

        viewModel.countDown.observe(viewLifecycleOwner) {
            binder.bean = it
            binder.executePendingBindings()
        }

    }

    inner class ActionListener : ClickListener {
        fun sendAuthCode() {
            // A request is already in flight or the countdown is still running, so repeated taps
            // are ignored.
            if (!viewModel.canSend) return
            hideSoftInput()
            requireContext().showTransparentLoading()
            viewModel.authCodeToServer()
        }

        override fun onClick() {
            Navigator.getNavigator().openLogin()
        }

        fun submitReset() {
            // Checks run in order: code, then password, then matching confirmation. The first
            // failure shows a toast and returns before any loading indicator or request.
            if (binder.codeText.isTrimmedEmpty) {
                ToastUtil.show("请输入验证码")
                return
            }
            if (binder.passwordText.isTrimmedEmpty) {
                ToastUtil.show("请输入密码")
                return
            }
            if (binding.passwordText.textString() != binding.passwordAgainText.textString()) {
                ToastUtil.show("两次密码不一致，请再次确认")
                return
            }
            hideSoftInput()
            requireContext().showTransparentLoading()
            viewModel.resetToServer(
                binding.codeText.textString(), binding.passwordText.textString()
            )
        }

    }

}
