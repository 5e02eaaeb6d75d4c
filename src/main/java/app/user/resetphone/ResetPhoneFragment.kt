/*
 * Screen for changing the phone number: the user requests a verification code, then submits the
 * phone and the code. The click handlers check the input and pass it to ResetPhoneViewModel, whose
 * countdown LiveData is written back into the form on each tick.
 */
package app.user.resetphone

import ui.base.BaseFragment
import app.binding.EditFormBinding3
import app.client.Navigator
import app.ext.isTrimmedEmpty
import app.ext.textString
import listener.ClickListener
import toast.ToastUtil
import app.hud.showLoading as showToastLoading
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPhoneFragment : BaseFragment<EditFormBinding3>(
    R.layout.fragment_user_reset_phone
) {

    companion object {
        fun newInstance() = ResetPhoneFragment()
    }

    private val viewModel: ResetPhoneViewModel by viewModel()

    override fun initView() {
        super.initView()
        // Hands the fragment arguments to the view model before the presenter is bound.
        viewModel.initArgs(arguments)
        binder.presenter = PhoneClickHandler()
        // Applies the presenter binding now rather than waiting for the next frame.
        binder.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        // Each AuthCode emission, one per second during the countdown, is pushed into the layout
        // at once.
        viewModel.countdown.observe(viewLifecycleOwner) {
            binder.setFormData(it)
            binder.executePendingBindings()
        }
    }

    inner class PhoneClickHandler : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun onSendCodeClick() {
            // Ignores taps while a code request is in flight or the countdown is running.
            if (!viewModel.canSend()) return
            if (binder.phoneText.isTrimmedEmpty()) {
                ToastUtil.show("请输入手机号")
                return
            }
            hideSoftInput()
            requireContext().showToastLoading()
            viewModel.sendAuthCode(binder.phoneText.textString())
        }

        fun onConfirmClick() {
            // Rejects a blank phone or code, checked after trimming, before any loading indicator
            // or request.
            if (binder.phoneText.isTrimmedEmpty()) {
                ToastUtil.show("请输入手机号")
                return
            }
            if (binder.codeText.isTrimmedEmpty()) {
                ToastUtil.show("请输入验证码")
                return
            }
            hideSoftInput()
            binder.root.context.showToastLoading()
            viewModel.resetPhone(binder.phoneText.textString(),binder.codeText.textString())
        }
    }
}
