/*
 * Hosts the sign record list for one course and month. The view model takes its arguments first,
 * then loads the first page on first load, retry and pull, and the next page on load more.
 * listState replaces the list and resets the footer; moreState hands over a page's items through
 * setFooter and reports whether more exist or the load failed. The layout's back button returns to
 * the main screen.
 */
package signrecord

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.RefreshListBinding7
import app.client.Navigator
import app.ext.setupRecyclerView as linerConfig
import app.sign.holder.SignRecordHolder
import app.teacher.signrecord.TeacherSignRecordAdapter
import app.ui.adapter.MultiTypeAdapter
import com.ixbetor.ixbetor.R
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing
import refresh.onRefreshListener
import refresh.setOnRefreshAction
import ui.base.BaseFragment

/**
 * 老师签到记录：一门课一个月的签到，下拉刷新第一页，上拉加载下一页
 */
class TeacherSignRecordFragmentProvider :
    BaseFragment<RefreshListBinding7>(R.layout.fragment_teacher_sign_record) {

    companion object {
        fun create(): Fragment = TeacherSignRecordFragmentProvider()
    }

    /**
     * Provided by Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<TeacherSignRecordViewModel>()

    override fun initView() {
        super.initView()
        // year, month and course id come from the activity's extras
        viewModel.initArgs(arguments)
        binder.setPresenter(RefreshPresenter())
        // linerConfig is setupRecyclerView under an import alias.
        binder.recyclerView.linerConfig(context) {
            adapter = listAdapter
        }
        // Pulling down reloads from the first page.
        binder.refreshLayout.onRefreshListener {
            viewModel.loadData()
        }
        // This action is wired to loadMore, which fetches the next page.
        binder.refreshLayout.setOnRefreshAction {
            viewModel.loadMore()
        }
        binder.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View = binder.refreshLayout

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        register(SignRecordHolder::class.java, TeacherSignRecordAdapter())
    }

    override fun initEvents() {
        super.initEvents()
        // A first page replaces everything, then finishRefreshing sets the footer from noMore.
        viewModel.listState.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
            binder.refreshLayout.finishRefresh()
            binder.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.moreState.observe(viewLifecycleOwner) {
            // A later page comes back through setFooter, and isError lets the footer show that the
            // load failed.
            listAdapter.setFooter(it.items)
            binder.refreshLayout.finishRefreshing(it.noMore, it.isError)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * The navigation bar's back action: leaves this screen.
     */
    inner class RefreshPresenter : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }
}
