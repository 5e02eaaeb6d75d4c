/*
 * Shows the order confirmation screen: a RecyclerView of typed rows built by
 * ConfirmOrderViewModel, and a submit action that creates the order. initView hands the fragment
 * arguments to the view model and wires up the click callbacks and the list. initEvents observes
 * the view model's items, order and stateFlow, so that loadData (also rerun by onRetry) fills the
 * screen. The agreement flag lives in viewModel.agreed and is flipped from the checkbox row.
 * onSubmit refuses to proceed while that flag is false; otherwise it shows a blocking loading
 * popup and calls createOrder.
 */
package app.order.confirm

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.R
import app.order.binder.UserOrderInfoBinder
import app.order.binder.UserOrderStuffBinder
import app.order.binder.UserOrderStuffTitleBinder
import app.order.binder.UserOrderTotalBinder
import model.course.CourseDetailWithTag
import model.course.CourseMaterialTitle as CourseMaterialHeader
import model.course.CourseMaterialWithTag
import model.course.CourseDetailItem as CourseTotalItem
import app.binding.FragmentUserConfirmOrderBinding
import loading.LoadingHelper
import listener.ClickListener
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemClick
import app.ui.adapter.setOnItemChildClick
import app.client.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderbinder.CheckedFlagBinder
import orderbinder.ConfirmOrderTitleBinder
import orderbinder.ConfirmOrderUserBinder
import app.model.order.CheckedFlag
import app.model.order.ConfirmOrderTitle
import app.model.order.ConfirmOrderUser
import com.lxj.xpopup.XPopup
import toast.ToastUtil

/**
 *确定订单
 */
class ConfirmOrderFragment : BaseFragment<FragmentUserConfirmOrderBinding>(R.layout.fragment_user_confirm_order) {

    private val viewModel: ConfirmOrderViewModel by viewModel()

    /**
     * Bound to the layout as binder.click; onClick leaves for the main page, and onSubmit starts
     * order creation.
     */
    inner class ConfirmOrderCallbacks : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        fun onSubmit() {
            // agreed starts true in the view model, so submit is blocked only after the user
            // unticks the agreement row.
            if (!viewModel.agreed) {
                ToastUtil.show("请阅读同意勾选报名协议")
                return
            }
            val contextViewTag = requireContext()
            val red = Color.parseColor("#01FFFFFF")
            LoadingHelper.prepare()
            // Any loading popup still open is closed first, so only one is shown; the view model
            // dismisses the new one after a successful create.
            ToastUtil.dismissLoading()
            // Back presses and outside touches do not close this popup, so it stays up until
            // ToastUtil.dismissLoading is called.
            ToastUtil.showLoading(
                    XPopup.Builder(contextViewTag)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .hasStatusBar(true)
                            .hasNavigationBar(true)
                            .isRequestFocus(true)
                            .shadowBgColor(red)
                            .asCustom(ToastLoadingView(null, contextViewTag)).show())
            viewModel.createOrder()
        }
    }

    override fun onRetry() {
        // Reruns the whole calcOrderMoney request and rebuilds the list from scratch.
        loadData()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun initView() {
        super.initView()
        // Arguments are handed over before any load, because loadData sends the student, pack id
        // and course JSON read from them.
        viewModel.initArgs(arguments)
        binder.click = ConfirmOrderCallbacks()
        with(binder.recyclerView) {
            adapter = this@ConfirmOrderFragment.listAdapter
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // With no item animator, notifyItemChanged on the agreement row redraws it in place
            // without a change animation.
            itemAnimator = null
        }
        binder.executePendingBindings()
    }

    /**
     * Each registered class matches one row type that ConfirmOrderViewModel.loadData puts into the
     * list.
     */
    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(ConfirmOrderUser::class.java, ConfirmOrderUserBinder(), null)
            register(ConfirmOrderTitle::class.java, ConfirmOrderTitleBinder(), null)

            register(CourseDetailWithTag::class.java, UserOrderInfoBinder(), null)

            register(CourseMaterialHeader::class.java, UserOrderStuffTitleBinder(), null)
            register(CourseMaterialWithTag::class.java, UserOrderStuffBinder(), null)

            register(CourseTotalItem::class.java, UserOrderTotalBinder(), null)

            register(CheckedFlag::class.java, CheckedFlagBinder(), null)
            // Only these child views raise setOnItemChildClick; clicks on any other view are not routed
            // there.
            addChildClickViewIds(
                    R.id.btnProtocol,
                    R.id.btnCheck
            )
            setOnItemChildClick { adapter, view, position ->
                when (view.id) {
                    R.id.btnCheck -> {
                        // The flag is flipped in the view model first and then copied into the
                        // CheckedFlag item, so a re-bind of that row shows the same state that
                        // onSubmit checks.
                        viewModel.agreed = !viewModel.agreed
                        val item = adapter.getItem(position)
                        if (item is CheckedFlag) {
                            item.checked = viewModel.agreed
                        }
                        // Re-binds only this row; for example, agreed going from true to false
                        // unticks the box, and the next submit shows the toast instead of creating
                        // an order.
                        adapter.notifyItemChanged(position)
                    }
                    R.id.btnProtocol -> {
                        Navigator.getNavigator().openWebPage("报名协议", "http://privacy.example/clause/buy")
                    }
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.items.observe(viewLifecycleOwner, Observer {
            listAdapter.setItems(it.items)
        })
        // The order starts as null in the view model; only a non-null value is pushed into the
        // layout binding.
        viewModel.order.observe(viewLifecycleOwner, Observer {
            it?.let {
                binder.order = it
                binder.executePendingBindings()
            }
        })
        // loadData emits Loading, then Success or Error, on this flow.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun getLoadSirTarget(): View {
        return binder.content
    }

    companion object {
        fun newInstance(): ConfirmOrderFragment {
            return ConfirmOrderFragment()
        }
    }
}
