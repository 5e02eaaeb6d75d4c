/*
 * Shows the refund-reason form and sends the typed reason to OrderServiceReturnViewModel. initView
 * hands the fragment arguments to the view model and binds an OrderServiceReturnActions instance
 * as the layout presenter. submitReturn checks the input, hides the keyboard, shows a loading
 * popup and then calls returnToServer. The view model's result handling decides what happens after
 * submission.
 */
package xf

import android.graphics.Color
import app.binding.InputBinding
import listener.ClickListener
import app.client.Navigator
import app.ext.isTextEmpty
import app.ext.textString
import com.lxj.xpopup.XPopup
import loading.LoadingHelper as PopupConfig
import ui.base.BaseFragment
import toast.ToastUtil
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 退款
 */
class OrderServiceReturnFragments : BaseFragment<InputBinding>(
    layoutId = R.layout.fragment_user_order_service_return,
) {

    companion object {
        fun newInstance(): OrderServiceReturnFragments = OrderServiceReturnFragments()
    }

    private val viewModel: OrderServiceReturnViewModel by viewModel()

    override fun initView() {
        super.initView()
        // This must run before any submit, because it is where the view model reads the order id
        // from the arguments.
        viewModel.initArgs(arguments)
        binder.presenter = OrderServiceReturnActions()
        // This applies the presenter to the layout at once instead of on the next frame, so clicks
        // are wired before first draw.
        binder.executePendingBindings()
    }

    /**
     * It is an inner class so that it can reach binder, viewModel and the fragment's keyboard and
     * context helpers.
     */
    inner class OrderServiceReturnActions : ClickListener {

        override fun onClick() {
            // The plain click leaves the form and goes to the main screen without submitting.
            Navigator.openMain()
        }

        fun submitReturn() {
            val content = binder.inputField
            // With an empty reason, only a prompt toast appears and no request or loading popup is
            // started.
            if (content.isTextEmpty()) {
                ToastUtil.show("请输入退款原因")
                return
            }
            hideSoftInput()

            val context = requireContext()
            PopupConfig.prepare()
            // This clears any loading popup still showing, so repeated submits do not stack
            // popups.
            ToastUtil.dismissLoading()
            ToastUtil.showLoading(
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .shadowBgColor(Color.parseColor("#01FFFFFF"))
                    .asCustom(ToastLoadingView(null, context)),
            )

            viewModel.returnToServer(
                txt = content.textString(),
            )
        }
    }
}
