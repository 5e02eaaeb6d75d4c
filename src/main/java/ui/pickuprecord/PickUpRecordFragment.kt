/*
 * Wires the pickup list screen to PickUpRecordViewModel. Pulling to refresh calls loadData, the
 * load-more action calls loadMore, and two observers turn the answers into rows and refresh-layout
 * state. A first page replaces the adapter's items and passes its noMore on. Each further page
 * goes to the adapter's footer with its noMore and isError flags. The load-state pages follow
 * stateFlow, and both the first load and a retry start again from page 1.
 */
package ui.pickuprecord

import android.view.View
import app.binding.RefreshListBinding5
import app.client.Navigator
import app.ext.setupRecyclerView
import app.ui.adapter.MultiTypeAdapter
import com.ixbetor.ixbetor.R
import item.PickUpRecordItem
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing
import refresh.onRefreshListener
import refresh.setOnRefreshAction
import ui.base.BaseFragment

/**
 * The parent's pickup records of the bound children, ten a page: pull to refresh, pull up for
 * the next page.
 */
class PickUpRecordFragment : BaseFragment<RefreshListBinding5>(R.layout.fragment_user_pick_up_record) {

    companion object {
        fun newInstance() = PickUpRecordFragment()
    }

    private val viewModel by viewModel<PickUpRecordViewModel>()

    override fun initView() {
        super.initView()
        // The layout's listener variable gets ReloadListener.
        binder.setListener(ReloadListener())
        binder.recyclerView.setupRecyclerView(context) {
            adapter = listAdapter
        }
        binder.refreshLayout.onRefreshListener { viewModel.loadData() }
        binder.refreshLayout.setOnRefreshAction { viewModel.loadMore() }
        // The listener is applied now rather than at the next frame.
        binder.executePendingBindings()
    }

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(PickUpRecordItem::class.java, PickUpRecordBinder())
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.records.observe(viewLifecycleOwner) {
            listAdapter.setItems(it.items)
            // The pull-down is ended first, and then noMore from the first page goes to
            // finishRefreshing, so a short first page arrives already marked as the last.
            binder.refreshLayout.finishRefresh()
            binder.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.footer.observe(viewLifecycleOwner) {
            listAdapter.setFooter(it.items)
            // A failed page arrives with no rows and isError set, as
            // PickUpRecordViewModel.loadMore builds it.
            binder.refreshLayout.finishRefreshing(it.noMore, it.isError)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    /**
     * The loading, empty and error pages cover only the refresh layout.
     */
    override fun getLoadSirTarget(): View = binder.refreshLayout

    /**
     * The navigation bar's back action.
     */
    inner class ReloadListener : ClickListener {
        /**
         * This opens the main screen through Navigator; nothing is reloaded.
         */
        override fun onClick() {
            Navigator.openMain()
        }
    }
}
