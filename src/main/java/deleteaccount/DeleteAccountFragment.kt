/*
 * Screen for closing the signed-in account. It shows the user's phone number and a code-request
 * countdown from DeleteAccountViewModel, and sends button clicks to DeleteAccountActions.
 * Requesting a code and confirming deletion each show a loading dialog and then hand off to the
 * view model, whose LiveData updates flow back into the binding.
 */
package deleteaccount

import androidx.lifecycle.Observer
import app.binding.EditFormBinding2
import app.client.Navigator
import app.ext.getTrimmedText as inputText
import app.ext.isTrimmedEmpty
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import dialog.showConfirmDialog
import toast.ToastUtil.dismissLoading as dismissLoadingDialog
import toast.ToastUtil.showLoading as showLoadingDialog
import app.hud.showToast as toast
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : BaseFragment<EditFormBinding2>(R.layout.fragment_user_delete_account) {

	companion object {
		fun newInstance(): DeleteAccountFragment {
			return DeleteAccountFragment()
		}
	}

	private val viewModel: DeleteAccountViewModel by viewModel()

	override fun initView() {
		super.initView()
		binding.listener = DeleteAccountActions()
		binding.executePendingBindings()
	}

	override fun initEvents() {
		super.initEvents()
		// Observers are tied to viewLifecycleOwner so they stop when the view is destroyed.
		// executePendingBindings applies each new value at once instead of on the next frame.
		viewModel.tel.observe(viewLifecycleOwner, Observer {
			binding.setText(it)
			binding.executePendingBindings()
		})
		viewModel.countdown.observe(viewLifecycleOwner, Observer {
			binding.setAdapter(it)
			binding.executePendingBindings()
		})
	}

	inner class DeleteAccountActions : ClickListener {
		override fun onClick() {
			Navigator.openMain()
		}

		fun onRequestCode() {
			// canSend is false while a request or countdown is running, so repeated taps do
			// nothing.
			if (!viewModel.canSend) return
			dismissLoadingDialog()
			showLoadingDialog(requireContext())
			viewModel.requestAuthCode()
		}

		fun onDeleteClicked() {
			val code = binding.codeText
			if (code.isTrimmedEmpty()) {
				"请输入验证码".toast()
				return
			}
			dismissLoadingDialog()
			requireContext().showConfirmDialog("温馨提示", "注销账号后将无法再恢复回原本的账号,您是否要立即注销账号?") {
				showLoadingDialog(requireContext())
				viewModel.deleteAccount(code.inputText())
			}
		}
	}
}
