/*
 * Runs the order payment screen on top of OrderPayViewModel. It mirrors the selected channel, the
 * pre-pay details and the countdown text into the layout binding, and it routes clicks through
 * PayActions. A payment goes through PayCenter.pay and is then checked with
 * PayCenter.checkPayStatus. On success it either opens the order detail or broadcasts
 * PaySuccessEvent and returns to the main screen.
 */
package wf

import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.binding.OrderPayBindingBase as FragmentUserOrderPayBinding
import app.client.Navigator
import app.course.event.PaySuccessEvent
import app.pay.PayCenter
import app.pay.PayType

import com.ixbetor.ixbetor.R

import dialog.showConfirmDialog

import eventbus.EventBusCore

import ui.base.BaseFragment

import toast.ToastUtil

import listener.ClickListener

import viewmodel.AppViewModelFactory

class UserOrderPayFragment : BaseFragment<FragmentUserOrderPayBinding>(R.layout.fragment_user_order_pay) {

    private val viewModel: OrderPayViewModel by viewModel()

    override fun loadData() {
        viewModel.loadData()
    }

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        // PayActions becomes the binding's presenter, giving the layout its click handlers.
        binder.presenter = PayActions()
        binder.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        // Unlike the other two observers, this one does not force executePendingBindings, so the
        // channel highlight waits for the next binding pass.
        viewModel.statusLive.observe(viewLifecycleOwner) {
            binder.status = it
        }
        viewModel.payLive.observe(viewLifecycleOwner) {
            binder.pay = it
            binder.executePendingBindings()
        }
        viewModel.messageLive.observe(viewLifecycleOwner) {
            binder.title = it
            binder.executePendingBindings()
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View {
        return binder.content
    }

    inner class PayActions : ClickListener {

        /**
         * The generic click returns to the main screen.
         */
        override fun onClick() {
            Navigator.openMain()
        }

        fun selectAliPay() {
            viewModel.selectPayType(0)
        }

        fun selectWxPay() {
            viewModel.selectPayType(1)
        }

        fun selectUniPay() {
            viewModel.selectPayType(2)
        }

        fun payWithSelectedType() {
            // Does nothing when status is null or -1, meaning no channel was available.
            viewModel.statusLive.value?.let { status ->
                if (status < 0) return
                // 0：支付宝 1：微信 其余：银联
                val type = when (status) {
                    0 -> PayType.PAYTYPE_ALI
                    1 -> PayType.PAYTYPE_WX
                    else -> PayType.PAYTYPE_UNI
                }
                ToastUtil.showLoading(requireContext())
                // The callback reports the payment outcome. A successful payment is still
                // confirmed through queryPayStatus before the screen changes.
                PayCenter.pay(viewModel.orderId, type) { success, msg ->
                    if (success) queryPayStatus() else ToastUtil.show(msg)
                }
            }
        }

        /**
         * Checks the order's payment state. On failure, a dialog's confirm action calls this
         * method again, so checks repeat for as long as the user keeps confirming. Cancelling does
         * nothing.
         */
        private fun queryPayStatus() {
            ToastUtil.showLoading(requireContext())
            PayCenter.checkPayStatus(viewModel.orderId) {
                ToastUtil.dismissLoading()
                if (it) {
                    // 显示本次订单详情
                    if (viewModel.showDetail)
                        // showDetail comes from the fragment arguments read by the view model.
                        Navigator.getNavigator()
                            .getUserRouter.openOrderDetail(1, viewModel.orderId)
                    else {
                        // Other screens learn of the payment through a PaySuccessEvent posted on
                        // the shared EventBusCore with zero delay.
                        AppViewModelFactory.create(EventBusCore::class.java)
                            .postEvent(PaySuccessEvent::class.java.name, PaySuccessEvent(), 0L)
                        Navigator.openMain()
                        ToastUtil.show("支付成功")
                    }
                } else requireContext().showConfirmDialog(
                    "温馨提示",
                    "订单校验失败~您是否要取消校验过段时间后手动查看订单或者再次尝试校验？",
                    cancelText = "再试一试",
                    onCancel = {},
                    onConfirm = { queryPayStatus() }
                )
            }
        }
    }

    companion object Factory {
        /**
         * Returns a fragment with no arguments attached.
         */
        fun create(): UserOrderPayFragment {
            return UserOrderPayFragment()
        }
    }

}
