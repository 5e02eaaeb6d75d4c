/*
 * Shows one plan's detail as a vertical list and lets the user ask for or cancel leave on it. The
 * page is fed by PlanDetailViewModel. Its uiState list fills the adapter, and its attendanceStatus
 * code goes to the page binding. LeaveActions reads the view model's loaded arrangement to choose
 * a confirm dialog. After the user confirms, it shows a loading popup and calls the matching leave
 * request. The view model's arguments are set in initView; until then its plan id stays empty.
 */
package planDetail

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GridListBinding
import app.client.Navigator
import app.ui.adapter.MultiTypeAdapter
import ui.base.BaseFragment
import binder.DateBinder
import binder.PlanBinder
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import dialog.showConfirmDialog
import item.DateItem
import item.PlanItem
import java.lang.ref.WeakReference
import listener.ClickListener
import loading.LoadingHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup
import toast.ToastUtil

class PlanDetailFragment : BaseFragment<GridListBinding>(R.layout.fragment_user_plan_detail) {


    private val viewModel: PlanDetailViewModel by viewModel()

    override fun initView() {
        super.initView()
        // Copies the plan and student ids out of the fragment arguments. Any fetch made before
        // this uses empty ids.
        viewModel.initArgs(arguments)
        binder.presenter = LeaveActions()  //设置点击事件
        val recyclerView = binder.recyclerView
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        // Caches up to 10 offscreen item views. The list normally holds only a date row and a plan
        // row.
        recyclerView.setItemViewCacheSize(10)
        // With no item animator, each full setItems replacement redraws without change animations.
        recyclerView.itemAnimator = null //禁用动画
        // Applies the presenter to the layout now instead of on the next frame.
        binder.executePendingBindings()
    }



    override fun onRetry() = loadData()
    /**
     * Registers one binder for each item type the view model puts in its list: DateItem and
     * PlanItem.
     */
    override fun createListAdapter() = MultiTypeAdapter().apply {
        register(DateItem::class.java, DateBinder(), null)
        register(PlanItem::class.java, PlanBinder(), null)
    }


    override fun initEvents() {
        super.initEvents()
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole item list.
            listAdapter.setItems(it.items)
        }
        // The code is 0 for no action, 1 for ask leave and 2 for cancel leave. It is pushed into
        // the binding and applied at once.
        viewModel.attendanceStatus.observe(viewLifecycleOwner) {
            binder.setPage(it)
            binder.executePendingBindings()
        }
        // The view model's stateFlow drives the success and error layouts on the content view.
        // onRetry reloads through loadData.
        addStateLayoutObverser(viewModel.stateFlow)
    }


    override fun loadData() = viewModel.loadData()


    override fun getLoadSirTarget(): View = binding.content


    companion object {
        fun newInstance() = PlanDetailFragment()
    }


    inner class LeaveActions : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }


        fun showLeaveDialog() {
            // Does nothing until a successful load has set the arrangement.
            val currentArrangement = viewModel.arrangement ?: return
            // The confirm callback reaches the context through a weak reference. If the context is
            // gone, the loading popup is skipped, but the leave request still runs.
            val weakContext = WeakReference(requireContext())
            // Status 1 offers asking for leave and status 4 offers cancelling it. Any other status
            // shows no dialog, matching the view model's 1 and 4 mapping.
            when (currentArrangement.status) {
                1 -> requireContext().showConfirmDialog("温馨提示", "您是否要请假本节课？") {
                    weakContext.get()?.let {
                        val color = Color.parseColor("#01FFFFFF")
                        LoadingHelper.prepare()
                        // Clears any earlier loading state before the new popup is shown.
                        ToastUtil.dismissLoading()
                        // The popup ignores back presses and outside touches, so the user can't
                        // close it while the request runs.
                        ToastUtil.showLoading(
                            XPopup.Builder(it)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(true)
                                .isLightStatusBar(true)
                                .isViewMode(true)
                                .hasNavigationBar(true)
                                .navigationBarColor(color)
                                .asCustom(ToastLoadingView(null, it))
                                .show()
                        )
                    }
                    // Runs after the popup is set up, whether or not it was shown.
                    viewModel.askLeave()
                }

                4 -> requireContext().showConfirmDialog("温馨提示", "您是否要取消本节课请假？") {
                    weakContext.get()?.let {
                        val color = Color.parseColor("#01FFFFFF")
                        LoadingHelper.prepare()
                        ToastUtil.dismissLoading()
                        ToastUtil.showLoading(
                            XPopup.Builder(it)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(true)
                                .isLightStatusBar(true)
                                .isViewMode(true)
                                .hasNavigationBar(true)
                                .navigationBarColor(color)
                                .asCustom(ToastLoadingView(null, it))
                                .show()
                        )
                    }
                    viewModel.cancelLeave()
                }
            }
        }
    }


}
