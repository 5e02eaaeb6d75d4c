/*
 * Drives a phone-number binding screen: it checks the phone and code fields, shows a loading
 * overlay, and passes the trimmed-text values to the view model for sending a code or logging in.
 * The layout calls the inner click handler, which reads the fields through the binding. In the
 * other direction, the countdown published by the view model is written back into the binding. The
 * handler must be attached in initView before pending bindings run.
 */
package app.login

import android.graphics.Color
import ui.base.BaseFragment
import listener.ClickListener
import app.binding.LoginBindingBase
import app.client.Navigator
import app.ext.isTrimmedEmpty
import app.ext.textString
import toast.ToastUtil
import toast.ToastUtil.showLoading
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeChatBindFragment : BaseFragment<LoginBindingBase>(R.layout.fragment_user_we_chat_bind) {

    companion object {
        fun create() = WeChatBindFragment()
    }

    /**
     * Created lazily through Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<WeChatBindViewModel>()

    override fun initView() {
        super.initView()

        // Forwards the fragment arguments so the view model holds its values before any request is
        // sent.
        viewModel.initArgs(arguments)

        binder.setClickHandler(WeChatBindClickHandler())
        // Runs pending bindings at once so the layout's click expressions see the new handler.
        binder.executePendingBindings()
    }

    inner class WeChatBindClickHandler : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        fun sendAuthCode() {
            // Drops taps while a code request or its countdown is running; the view model clears
            // and restores this flag.
            if (viewModel.codeSendable.not()) return

            val phone = binder.phoneText
            if (phone.isTrimmedEmpty()) {
                ToastUtil.show("请输入手机号")
                return
            }
            hideSoftInput()
            val context = requireContext()
            showLoading(context, Color.parseColor("#01FFFFFF"))
            viewModel.sendAuthCode(binder.phoneText.textString())
        }

        fun submitLogin() {
            val phone = binder.phoneText
            // The phone is checked before the code, so if both are blank only the phone prompt
            // shows; each prompt returns before the loading overlay appears.
            if (phone.isTrimmedEmpty()) {
                ToastUtil.show("请输入手机号")
                return
            }
            val code = binder.codeText
            if (code.isTrimmedEmpty()) {
                ToastUtil.show("请输入验证码")
                return
            }
            hideSoftInput()
            val context = binder.root.context
            showLoading(context, Color.parseColor("#01FFFFFF"))
            viewModel.loginToServer(binder.phoneText.textString(),
                binder.codeText.textString())
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each new countdown value is rebound; observing with viewLifecycleOwner stops updates
        // once the view is destroyed.
        viewModel.countDown.observe(viewLifecycleOwner) {
            binder.setAuthCode(it)
            binder.executePendingBindings()
        }
    }
}
