/*
 * Shows a teacher's pick-up records as a paged list with pull-down refresh and pull-up loading,
 * backed by PickUpRecordViewModel. Pull-down, retry and the base class's loadData hook all call
 * viewModel.loadData, which replaces the whole list through records. Pull-up calls loadMore, whose
 * pages arrive through footer and are appended. Both observers also end the refresh layout's
 * animations, and the view model's stateFlow drives the state layout wrapped around refreshLayout.
 */
package teacher.pickuprecord

import android.view.View
import app.binding.RefreshListBinding2
import app.client.Navigator
import app.ext.setupRecyclerView as linerConfig
import app.ui.adapter.MultiTypeAdapter
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import item.PickUpRecordItem
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.onRefreshListener as doOnRefresh
import refresh.finishRefreshing as finishLoading
import refresh.finishRefreshing
import refresh.setOnRefreshAction
import ui.teacher.pickuprecord.TorlaBexRecordBinder

class PickUpRecordFragment :
    BaseFragment<RefreshListBinding2>(R.layout.fragment_teacher_pick_up_record) {

    companion object {
        fun newInstance() = PickUpRecordFragment()
    }

    private val viewModel by viewModel<PickUpRecordViewModel>()

    override fun initView() {
        super.initView()

        // Bound click handler whose only action is to open the main screen through Navigator.
        binder.setListItem(ReLoginHandler())

        binder.recyclerView.linerConfig(context) {
            adapter = listAdapter
        }

        // Pull-down always restarts from page one, because loadData resets the view model's page
        // counter.
        binder.refreshLayout.doOnRefresh {
            viewModel.loadData()
        }

        // Load the next page when pulled up
        binder.refreshLayout.setOnRefreshAction {
            viewModel.loadMore()
        }

        binding.executePendingBindings()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            addItemBinder(PickUpRecordItem::class.java, TorlaBexRecordBinder(), null)
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Both LiveData fields start with a value, so each observer fires once when the view
        // starts, first with an empty list.
        viewModel.records.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
            binding.refreshLayout.finishRefresh()
            // noMore is true when the first page held fewer than ten records, stopping further
            // pull-up loads.
            binding.refreshLayout.finishRefreshing(it.noMore)
        }
        // Footer pages are appended rather than replacing the list; finishLoading is the aliased
        // finishRefreshing overload that takes both noMore and isError.
        viewModel.footer.observe(viewLifecycleOwner) {
            listAdapter.addData(it.items)
            binding.refreshLayout.finishLoading(it.noMore, it.isError)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View {
        return binder.refreshLayout
    }

    inner class ReLoginHandler : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }

}
