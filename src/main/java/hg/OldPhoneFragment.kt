/*
 * Drives the screen where the user confirms their current phone number with an SMS code. It
 * installs a click handler on the form binding, then observes the view model's phone number and
 * countdown. Each value observed is pushed into the binding and flushed at once. Taps on send and
 * next show loading and hand the work to the view model, which runs the requests and navigation.
 */
package hg

import ui.base.BaseFragment
import app.binding.EditFormBinding
import app.client.Navigator
import app.ext.isTrimmedEmpty
import app.ext.textString
import listener.ClickListener
import toast.ToastUtil.show as toast
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OldPhoneFragment : BaseFragment<EditFormBinding>(R.layout.fragment_user_old_phone) {

    companion object {

        fun newInstance() = OldPhoneFragment()
    }

    private val viewModel by viewModel<OldPhoneViewModel>()

    override fun initView() {
        super.initView()

        // The handler is set before executePendingBindings so the layout's click expressions can
        // use it on the first bind.
        binder.formOwner = FormClickHandler()

        binder.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // even if the fragment itself is kept.
        viewModel.tel.observe(viewLifecycleOwner) {

            binder.formTitle = it

            binder.executePendingBindings()
        }

        viewModel.countDown.observe(viewLifecycleOwner) {

            binder.formData = it

            binder.executePendingBindings()
        }

    }

    inner class FormClickHandler : ClickListener {

        fun onSendCodeClick() {

            // canSend stays false from the send request until the countdown ends, so taps in that
            // window do nothing.
            if (!viewModel.canSend) return

            showLoading()

            viewModel.sendAuthCode()
        }

        override fun onClick() {

            Navigator.openMain()
        }

        fun onNextClick() {

            binder.codeText.run {

                // When isTrimmedEmpty reports true, a toast is shown and the method returns before
                // any loading or request.
                if (isTrimmedEmpty()) {
                    toast("请输入验证码")

                    return
                }
            }

            showLoading()

            viewModel.verifyCode(binder.codeText.textString())
        }

    }
}
