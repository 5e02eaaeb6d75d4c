/*
 * Screen for linking a student by identification code and real name. initView sets SubmitListener
 * as the binding presenter. submitStudent validates both fields, shows a blocking loading popup
 * and passes the values to AddChildrenViewModel.
 */
package user.addchildren

import android.graphics.Color
import ui.base.BaseFragment
import app.client.Navigator
import app.ext.getText
import app.ext.isTrimmedEmpty
import listener.ClickListener
import toast.ToastUtil
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import app.binding.EditPairBinding as FragmentUserAddChildrenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import loading.LoadingHelper
import com.lxj.xpopup.XPopup

class AddChildrenFragment : BaseFragment<FragmentUserAddChildrenBinding>(R.layout.fragment_user_add_children) {
    companion object {
        fun newInstance() = AddChildrenFragment()
    }


    private val addChildrenViewModel: AddChildrenViewModel by viewModel()

    override fun initView() {
        super.initView()

        binder.presenter = SubmitListener()
        binding.executePendingBindings()
    }

    inner class SubmitListener : ClickListener {
        override fun onClick() {
            // onClick skips binding and opens the main screen directly.
            Navigator.openMain()
        }

        fun submitStudent() {
            // Each field that is empty after trimming shows its prompt toast and aborts; the code
            // is checked before the name.
            if (isTrimmedEmpty(binder.codeView)) {
                ToastUtil.show("请输入学生识别码")
                return
            }
            if (isTrimmedEmpty(binder.nameView)) {
                ToastUtil.show("请输入学生真实姓名")
                return
            }

            hideSoftInput()

            val context = requireContext()
            val color = Color.parseColor("#01FFFFFF")
            // An earlier loading popup is dismissed before the new one is shown and registered
            // with ToastUtil.
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()
            // dismissOnTouchOutside(false) and enableDrag(false) keep the user from closing the
            // popup while the request runs.
            val loading = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .hasStatusBar(true)
                .isLightNavigationBar(true)
                .hasNavigationBar(true)
                .navigationBarColor(color)
                .asCustom(ToastLoadingView(null, context))
                .show()
            ToastUtil.showLoading(loading)
            val name = getText(binder.nameView)
            val sid = getText(binder.codeView)
            addChildrenViewModel.bindStudent(name, sid)
        }
    }

}
