/*
 * Screen for editing the user's nickname. initView gives the fragment arguments to
 * ChangeNameViewModel and binds a SaveNameHandler as the input model. initEvents shows the view
 * model's stored name as the input hint. submitName checks the input, opens a blocking loading
 * popup and sends only the new name through alertUserInfo.
 */
package app.userinfo

import android.graphics.Color
import ui.base.BaseFragment
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import app.binding.EditTextBinding
import com.lxj.xpopup.XPopup
import app.ext.isTrimmedEmpty
import app.ext.textString
import listener.ClickListener
import loading.LoadingHelper
import app.client.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtil
import toast.ToastUtil.dismissLoading as dismiss

class ChangeNameFragment :
    BaseFragment<EditTextBinding>(R.layout.fragment_user_change_name) {

    private val viewModel by viewModel<ChangeNameViewModel>()

    companion object {
        fun create(): ChangeNameFragment {
            return ChangeNameFragment()
        }
    }

    override fun initView() {
        super.initView()
        // Passes the fragment arguments to the view model so the name it stores can be shown as
        // the hint.
        viewModel.initArgs(arguments)
        binder.setInputModel(SaveNameHandler())
        binder.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.getName().observe(viewLifecycleOwner) {
            binder.setHint(it)
            binder.executePendingBindings()
        }
    }

    inner class SaveNameHandler : ClickListener {

        /**
         * Opens the main screen through Navigator.
         */
        override fun onClick() {
            Navigator.openMain()
        }

        fun submitName() {
            // Shows a toast and returns without sending when isTrimmedEmpty reports the name view
            // empty.
            if (binder.nameView.isTrimmedEmpty()) {
                ToastUtil.show("请输入昵称")
                return
            }
            // dismiss is an import alias of ToastUtil.dismissLoading.
            dismiss()
            val context = requireContext()
            // ARGB value with alpha 0x01, a nearly fully transparent white used for the navigation
            // bar colour.
            val color = Color.parseColor("#01FFFFFF")
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()
            // Back presses and outside touches cannot close this popup, so it stays until a
            // loading dismissal runs. It is destroyed when dismissed.
            ToastUtil.showLoading(XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isLightStatusBar(true)
                .isLightNavigationBar(true)
                .hasNavigationBar(true)
                .isDestroyOnDismiss(true)
                .navigationBarColor(color)
                .asCustom(ToastLoadingView(null, context))
                .show())
            // The icon path and sex are passed as null, so this submit sends only the typed name.
            viewModel.alertUserInfo(binder.nameView.textString(), null, null)
        }

    }

}
