/*
 * Shows one order as a multi-type list, with the order itself bound to the layout. initView hands
 * the fragment arguments to the view model and attaches the adapter. initEvents subscribes to the
 * view model, so each loadData result replaces every list row and rebinds the order. Row taps open
 * a course page only when the view model allows it. Pay actions use the view model's `order`, and
 * a login event triggers a reload.
 */
package ui.orderdetail

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import listener.ClickListener
import app.status.StatusInfo
import app.binding.OrderDetailBinding
import app.client.Navigator
import app.course.event.LoginSuccessEvent
import app.ext.repeatOnState
import app.order.binder.UserOrderInfoBinder
import app.order.binder.UserOrderStuffBinder
import app.order.binder.UserOrderStuffTitleBinder
import app.order.binder.UserOrderTotalBinder
import app.order.item.OrderInfoItem
import app.order.item.OrderServiceItem
import app.order.item.OrderTopItem
import app.order.item.OrderTotalItem
import app.order.item.TextSource
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import com.ixbetor.ixbetor.R
import eventbus.EventBusCore
import model.course.CourseDetailItem
import model.course.CourseDetailWithTag
import model.course.CourseMaterialTitle
import model.course.CourseMaterialWithTag
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderdetail.OrderInfoBinder
import orderdetail.OrderServiceBinder
import orderdetail.OrderTitleBinder
import orderdetail.OrderTopBinder
import orderdetail.OrderTotalBinder
import ui.popup.showHelperPopup
import viewmodel.AppViewModelFactory

class OrderDetailFragment : BaseFragment<OrderDetailBinding>(
    R.layout.fragment_user_order_detail
) {

    companion object {
        fun create(): OrderDetailFragment = OrderDetailFragment()
    }

    private val viewModel by viewModel<OrderDetailViewModel>()

    override fun initView() {
        super.initView()
        // Arguments must reach the view model before any load, because loadData fetches with
        // whatever orderId is set at that moment, or an empty string if none is.
        viewModel.initArgs(arguments)
        binding.presenter = DetailActionHandler()
        with(binding.itemList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderDetailFragment.listAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        // Applies the presenter binding now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onRetry() {
        loadData()
    }

    override fun configStatusInfo(statusInfo: StatusInfo) {
        super.configStatusInfo(statusInfo)
        statusInfo.handle()
    }

    /**
     * Each row class maps to exactly one binder. CourseDetailItem is drawn by
     * UserOrderTotalBinder, as the per-course total row that closes each course group the view
     * model builds.
     */
    override fun createListAdapter(): MultiTypeAdapter =
        MultiTypeAdapter().apply {
            register(OrderTopItem::class.java, OrderTopBinder())
            register(TextSource::class.java, OrderTitleBinder())
            register(CourseDetailWithTag::class.java, UserOrderInfoBinder())
            register(CourseMaterialTitle::class.java, UserOrderStuffTitleBinder())
            register(CourseMaterialWithTag::class.java, UserOrderStuffBinder())
            register(CourseDetailItem::class.java, UserOrderTotalBinder())
            register(OrderInfoItem::class.java, OrderInfoBinder())
            register(OrderTotalItem::class.java, OrderTotalBinder())
            register(OrderServiceItem::class.java, OrderServiceBinder())
            // Course rows and material rows both carry their course id as `tag`, so tapping a
            // material opens its parent course. Any row type not matched here ignores taps.
            setOnItemClick { adapter, _, position ->
                when (val data = adapter.getItem(position)) {
                    is CourseDetailWithTag -> {
                        // When the arguments set `canShowDetail` to false, course and material
                        // taps do nothing. The default is true.
                        if (!viewModel.isCanShowDetail())
                            return@setOnItemClick
                        Navigator.getNavigator().getUserRouter.openCourseDetailById(data.tag)
                    }
                    is CourseMaterialWithTag -> {
                        if (!viewModel.isCanShowDetail())
                            return@setOnItemClick
                        Navigator.getNavigator().getUserRouter.openCourseDetailById(data.tag)
                    }
                    is OrderServiceItem -> showHelperPopup(requireContext())
                }
            }
            // Only views registered here reach the child click callback below, so the pay button id
            // must stay in this list for the pay branch to fire.
            addChildClickViewIds(R.id.action_pay)
            setOnItemChildClick { _, view, _ ->
                if (view.id == R.id.action_pay) {
                    // `order` stays null until a load succeeds, so an early tap passes null for
                    // both id and orderNo.
                    val data = viewModel.order
                    Navigator.getNavigator().getUserRouter.openOrderPay(data?.id, data?.orderNo)
                }
            }
        }


    override fun initEvents() {
        super.initEvents()
        viewModel.state.observe(viewLifecycleOwner) {
            // The whole item list is replaced on each emission. No diffing happens here.
            listAdapter.setItems(it.items)
        }
        viewModel.orderLiveData.observe(viewLifecycleOwner) {
            // The initial null value is skipped, so it never clears an order already bound.
            if (it != null) {
                binding.order = it
                binding.executePendingBindings()
            }
        }
        repeatOnState {
            // Reload the order once the user has logged in again
            AppViewModelFactory.create(EventBusCore::class.java)
                .observeEvent<LoginSuccessEvent>(viewLifecycleOwner, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
                    // Reloads the same order id through the same path as onRetry.
                    viewModel.loadData()
                }
        }
        // loadData emits StateSuccess or StateError on viewModel.stateFlow; passing that flow here
        // ties those results to the fragment's state layout.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View = binding.bottomBar

    /**
     * Bound as the layout's presenter. onClick goes to the main screen, and payOrder repeats the
     * pay-button logic from the adapter.
     */
    inner class DetailActionHandler : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        fun payOrder() {
            val data = viewModel.order
            Navigator.getNavigator().getUserRouter.openOrderPay(data?.id, data?.orderNo)
        }
    }
}
