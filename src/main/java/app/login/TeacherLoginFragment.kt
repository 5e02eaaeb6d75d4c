/*
 * Shows the teacher login screen and forwards its input to TeacherLoginViewModel. initView builds
 * the agreement sentence with two tappable agreement links and installs LoginActions as the
 * binding's presenter, whose methods the layout calls on user actions. initEvents copies the view
 * model's selected tab and agreement flag into the binding, so the layout takes its state from
 * LiveData rather than from its own views. Both login paths stop unless the agreement flag is
 * true, then show a blocking loading popup and hand the request to the view model.
 */
package app.login

import android.graphics.Color
import androidx.core.graphics.toColorInt
import ui.base.BaseFragment
import app.binding.EditFormBinding4
import app.client.Navigator
import app.ext.addClickSpan
import app.ext.dpToPx
import app.ext.getTrimmedText as inputText
import app.ext.isTrimmedEmpty
import app.ext.buildSpannable as richText
import toast.ToastUtil
import listener.ClickListener
import loading.LoadingHelper
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.share.ShareCenter
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class TeacherLoginFragment : BaseFragment<EditFormBinding4>(R.layout.fragment_teacher_login) {
    /**
     * Koin supplies this view model for the fragment, so the tab index and agreement flag stay in
     * the view model rather than in the views.
     */
    private val viewModel: TeacherLoginViewModel by viewModel()
    companion object {
        fun newInstance() = TeacherLoginFragment()
    }

    override fun initView() {
        super.initView()
        binder.presenter=LoginActions()
        // Segments are appended in reading order, and each addClickSpan directly follows the title
        // it opens; both links share the color and size computed first.
        binder.protocolView.richText {
            val color="#1B68FF".toColorInt()
            val size=20.dpToPx()
            this.append("登录即代表您已同意")
            this.setForegroundColor(Color.BLACK)
            this.setFontSize(size)
            this.append("《示例服务协议》")
            addClickSpan(color){
                Navigator.getNavigator().openWebPage("示例服务协议","http://privacy.vendor.example/clause/user")
            }
            this.setFontSize(size)
            this.append("《教师服务协议》")
            addClickSpan(color){
                Navigator.getNavigator().openWebPage("教师服务协议","http://privacy.vendor.example/clause/teacher")
            }
            this.setFontSize(size)
            this.append(" ")
        }
        // Flushes the presenter and the built text into the views immediately instead of waiting
        // for the next frame.
        binding.executePendingBindings()
    }


    override fun initEvents() {
        super.initEvents()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each new
        // index goes into the binding's count and is flushed right away.
        viewModel.selectedIndex.observe(viewLifecycleOwner,{
            binder.count=it
            binding.executePendingBindings()
        })
        // The flag starts false in the view model, so enabled begins false until the user ticks
        // the agreement.
        viewModel.agreementAccepted.observe(viewLifecycleOwner,{
            binder.enabled=it
            binding.executePendingBindings()
        })
    }

    override fun releaseViews() {

    }
    /**
     * As an inner class, these handlers reach the fragment's binder, view model and context
     * directly.
     */
    inner class LoginActions():ClickListener{
        override fun onClick() {
            Navigator.getNavigator().openLogin()
        }
        fun onAgreementChecked(wasChecked:Boolean){
            // The binding passes the state before the tap, so each tap stores the opposite.
            viewModel.setAgreementAccepted(!wasChecked)
        }
        /**
         * Checks run in a fixed order (code, account, password, then agreement) and return at the
         * first failure, so one tap shows at most one message.
         */
        fun submitLogin(){
            val code=binder.codeText
            if(code.isTrimmedEmpty()){
                ToastUtil.show("请输入识别吗")
                return
            }
            val phone=binder.accountText
            if(phone.isTrimmedEmpty()){
                ToastUtil.show("请输入账号")
                return
            }
            val captcha=binder.passwordText
            if(captcha.isTrimmedEmpty()){
                ToastUtil.show("请输入密码")
                return
            }
            if(viewModel.agreementAccepted.value!=true){
                ToastUtil.show("请勾选同意相关协议")
                return
            }
            // The keyboard is hidden and the previous loading view is dismissed before the new
            // popup is shown.
            hideSoftInput()
            val context=requireContext()
            val bgColor="#01FFFFFF".toColorInt()
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()
            // loading popup over a nearly transparent background
            ToastUtil.showLoading(XPopup.Builder(context).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false).isDestroyOnDismiss(true).hasStatusBar(true).isLightNavigationBar(true).hasNavigationBar(true).navigationBarColor(bgColor)
                .asCustom(ToastLoadingView(null,context)).show())
            // Only the three trimmed strings are passed; the view model adds the tab index itself.
            viewModel.loginToServer(code.inputText(),phone.inputText(),captcha.inputText())
        }
        fun onTabSelected(index:Int){
            viewModel.setSelectedIndex(index)
        }
        fun shareWeChatLogin(){
            // The agreement check runs before the WeChat request, so no third-party login starts
            // while the box is unticked.
            if(viewModel.agreementAccepted.value!=true){
                ToastUtil.show("请勾选同意相关协议")
                return
            }
            val context=requireContext()
            // The callback can arrive after the fragment is gone, so only a weak reference to the
            // context is held; if it was cleared, the popup is skipped but loginForWeChat still
            // runs with the returned code.
            val refCtx=WeakReference(context)
            ShareCenter.instance.loginByWeChat { success, des, code ->
                if(success){
                    val ctx=refCtx.get()
                    if(ctx!=null){
                        val bgColor="#01FFFFFF".toColorInt()
                        LoadingHelper.prepare()
                        ToastUtil.dismissLoading()
                        ToastUtil.showLoading(XPopup.Builder(ctx).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false).isDestroyOnDismiss(true).hasStatusBar(true).isLightNavigationBar(true).hasNavigationBar(true).navigationBarColor(bgColor)
                            .asCustom(ToastLoadingView(null,ctx)).show())
                    }
                    viewModel.loginForWeChat(code)
                }else{
                    // On failure the share library's description is shown unchanged.
                    ToastUtil.show(des)
                }
            }
        }
    }
}
