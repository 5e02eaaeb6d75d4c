/*
 * Shows the signed-in user's settings page and turns each tap into an edit: name changes go to
 * another screen, while gender and a newly picked, uploaded image go to the view model's
 * updateUserInfo. Data flows one way: loadData asks the view model to refresh, and the user
 * LiveData observed in initEvents rebinds the layout. Edits never touch the binding directly; they
 * reach the screen only through that reload. A UserInfoChangedEvent triggers the same reload. The
 * view model's stateFlow drives the base class's loading and error layout.
 */
package app.userinfo

import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.UserAvatarBinding
import app.client.ClientManager
import app.course.event.UserInfoChangedEvent
import app.ext.repeatOnState
import app.ext.startActivityDebounced
import app.upload.FileUploadTask
import app.upload.UploadCenter
import app.upload.UploadState
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.ui.user.info.ChangeNameActivity
import dialog.showConfirmDialog
import dialog.showGenderPicker
import eventbus.EventBusCore
import ui.base.BaseFragment
import toast.ToastUtil
import listener.ClickListener
import kotlinx.coroutines.Dispatchers
import picker2.getPath
import picker2.openPictureSelector as openPicker
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppViewModelFactory
import java.lang.ref.WeakReference

/**
 * 功能：个人设置页
 */

class UserInfoFragment : BaseFragment<UserAvatarBinding>(R.layout.fragment_user_user_info) {
    val viewModel: UserInfoViewModel by viewModel()

    override fun getLoadSirTarget(): View {
        // The content view is handed to the base class as the target that the load state layout
        // covers.
        return binder.content
    }

    override fun initView() {
        super.initView()
        binder.presenter = UserInfoActions()
        // Applies the presenter to the layout now rather than on the next frame, so the click
        // handlers are wired before the first draw.
        binder.executePendingBindings()
    }

    override fun loadData() {
        onRetry()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    inner class UserInfoActions : ClickListener {
        override fun onClick() {
            // The plain onClick from ClickListener does not edit the profile; it only asks
            // ClientManager to push the user role.
            ClientManager.instance.pushUserRole()
        }

        //点击修改用户名称
        fun openChangeName() {
            activity?.apply {
                startActivityDebounced(ChangeNameActivity::class.java) {
                    // The name is null if the user has not loaded yet, so the next screen must
                    // cope with a missing extra.
                    putString("name", viewModel.user.value?.name)
                }
            }
        }

        //弹出性别选择弹窗
        fun showAvatarDialog() {
            // The picker callback holds the context and view model only weakly, so if either has
            // been collected that part of the callback is skipped.
            val context = WeakReference(requireContext())
            val viewModel = WeakReference(this@UserInfoFragment.viewModel)
            // Despite the method name, this shows the gender picker; the choice is sent as the
            // third argument with name and head left null.
            requireContext().showGenderPicker(
                block = { gender ->
                    context.get()?.let {
                        ToastUtil.showLoading(it)
                    }
                    viewModel.get()?.updateUserInfo(
                        null,
                        null,
                        gender.toInt()
                    )
                })
        }

        //显示退登弹窗
        fun showLogoutDialog() {
            requireContext().showConfirmDialog(
                "温馨提示",
                "您是否退出登录，回到首页？",
                onConfirm = {
                    ClientManager.instance.logout()
                    ClientManager.instance.notifySynced()
                }
            )
        }

        //拍照、相册
        fun openPictureSelector() {
            val context = WeakReference(requireContext())
            val viewModel = WeakReference(this@UserInfoFragment.viewModel)

            this@UserInfoFragment.openPicker(
                cropEnabled = true
            ) { result ->
                result?.firstOrNull()?.let {
                    context.get()?.let { context ->
                        ToastUtil.showLoading(context)
                    }

                    UploadCenter.instance.enqueue(
                        FileUploadTask(
                            getPath(it),
                        ) { task ->
                            if (task.state == UploadState.UPLOAD_STATE_SUCCESS) {
                                viewModel.get()?.updateUserInfo(
                                    null,
                                    task.url,
                                    null
                                )
                            } else {
                                ToastUtil.show("图片上传失败~请重试")
                            }
                        }
                    )
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.user.observe(viewLifecycleOwner) {
            // The LiveData starts as null, so the first emission is skipped until a real user
            // arrives.
            it?.let {
                binder.user = it
                binder.executePendingBindings()
            }
        }

        //消息监听
        repeatOnState {
            // Events are matched by the event class name, and each one reloads the user while the
            // view is at least STARTED.
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent<UserInfoChangedEvent>(
                viewLifecycleOwner,
                UserInfoChangedEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
            ) {
                viewModel.loadData()
            }
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    companion object {
        fun create() = UserInfoFragment()
    }
}
