/*
 * Shows the client's students as a list and lets the user unbind one or switch to one. A row tap
 * confirms the unbind, shows a blocking loading popup and passes the id to
 * MyChildrenViewModel.removeStudent. A successful removal posts a RefreshSignal, which this
 * fragment observes to call loadData again. The view model's live data then replaces the adapter's
 * items, and its state flow drives the state layout over the refresh layout.
 */
package mychildren

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import app.binding.RefreshListWithNavBindingBase
import app.client.Navigator
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import dialog.showConfirmDialog
import app.course.event.RefreshSignal
import app.course.event.StudentHolder as StudentChangedEvent
import eventbus.EventBusCore
import app.ext.launchInLifecycle
import kotlinx.coroutines.Dispatchers
import listener.ClickListener
import loading.LoadingHelper
import app.user.reset.StudentFlag
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup
import viewmodel.AppViewModelFactory
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import toast.ToastUtil
import ui.user.children.ChildItemBinder

class MyChildrenFragment : BaseFragment<RefreshListWithNavBindingBase>(R.layout.fragment_user_my_children){

    private val viewModel by viewModel<MyChildrenViewModel>()

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.setHandler(LoadingController())

        val recyclerView = binder.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = listAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(10)
        binder.executePendingBindings()
    }

    override fun onRetry() = loadData()

    override fun createListAdapter() = MultiTypeAdapter().apply {
        register(StudentFlag::class.java,ChildItemBinder(),null)
        addChildClickViewIds(R.id.action_view)
        // Any row tap asks for confirmation first. On confirm, an existing loading toast is
        // dismissed, and a popup that ignores back presses and outside taps is shown before
        // removeStudent runs. The id is null when the row is not a StudentFlag, and the view model
        // then sends an empty id.
        setOnItemClick { adapter,_,position ->
            val studentId = (adapter.getItem(position) as? StudentFlag)?.student?.id
            // 确认弹框
            requireContext().showConfirmDialog(
                title = "温馨提示",
                content = "您是否解除与该学生的绑定？",
                onConfirm = {
                    val context = requireContext()
                    val color = Color.parseColor("#01FFFFFF")
                    LoadingHelper.prepare()
                    ToastUtil.dismissLoading()
                    ToastUtil.showLoading(
                        XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .isClickThrough(true)
                            .hasNavigationBar(true)
                            .isLightStatusBar(true)
                            .shadowBgColor(color)
                            .asCustom(ToastLoadingView(null, context))
                            .show()
                    )
                    viewModel.removeStudent(studentId)
                }
            )
        }
        // Only the action_view id registered above reaches this handler.
        setOnItemChildClick { adapter,_,position ->
            val studentFlag = adapter.getItem(position) as? StudentFlag
            // Switching happens only for items whose flag is false. The flag is the view model's
            // unbind setting, which is true unless the arguments say otherwise, so with default
            // arguments this tap does nothing.
            if (studentFlag != null && !studentFlag.flag) {
                // 发送切换学生事件
                AppViewModelFactory.create(EventBusCore::class.java)
                    .postEvent(StudentChangedEvent::class.java.name, StudentChangedEvent(studentFlag.student), 0L)
                // The student-changed event is posted with zero delay before navigating away.
                Navigator.openMain()
            }
        }
    }

    /**
     * Set as the layout's handler; both of its methods return to the main screen.
     */
    inner class LoadingController(): ClickListener{
        override fun onClick() {
            Navigator.openMain()
        }

        fun showLoading() {
            Navigator.openMain()
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each emission replaces the whole adapter list with the view model's current items.
        viewModel.liveData.observe(viewLifecycleOwner){
            listAdapter.setItems(it.items)
        }
        launchInLifecycle {
            // Reloads whenever a RefreshSignal arrives while the view is at least STARTED, for
            // example after a successful unbind. Handling runs on Main.immediate and is tied to
            // the view lifecycle, not the fragment's.
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent<RefreshSignal>(
                viewLifecycleOwner,
                RefreshSignal::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                loadData()
            }
        }
        // Loading, empty, error and success states from the view model switch the state layout.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * State pages are drawn over the refresh layout, not the whole fragment.
     */
    override fun getLoadSirTarget(): View = binding.refreshLayout

    override fun loadData() = viewModel.loadData()

    companion object{
        fun create() = MyChildrenFragment()
    }
}
