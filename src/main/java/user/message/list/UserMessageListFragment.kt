/*
 * Shows a pull-to-refresh message list backed by MessageListViewModel. initView connects the
 * recycler view to listAdapter, routes refresh to loadData and routes load-more to loadMore. The
 * first load, retries and refresh all end in the same loadData call. Results come back through
 * listData and loadMoreData. initEvents observes both to fill the adapter and close the refresh or
 * load-more state, while stateFlow drives the state layout placed over refreshLayout.
 */
package user.message.list

import android.view.View
import ui.base.BaseFragment
import app.binding.RefreshListBinding8
import app.client.Navigator
import app.client.PushCenter
import app.ext.setupRecyclerView as linerConfig
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing as finishLoadingMore
import refresh.finishRefreshing
import refresh.setOnRefreshAction
import refresh.onRefreshListener as setOnRefreshCallback
import user.message.binder.MessageNotificationItemBinder
import user.message.binder.MessageStudentItemBinder
import notification.MessageNotificationItem
import notification.MessageStudentItem
import com.ixbetor.ixbetor.R

/**
 * 消息列表Fragment
 */
class UserMessageListFragment : BaseFragment<RefreshListBinding8>(R.layout.fragment_user_message_list) {

    companion object {

        fun create(): UserMessageListFragment {
            return UserMessageListFragment()
        }
    }

    private val viewModel by viewModel<MessageListViewModel>()

    override fun initView() {
        super.initView()
        // The arguments reach the ViewModel before its title is read on the next line.
        viewModel.initArgs(arguments)
        // 设置标题
        binder.setTitle(viewModel.title)
        binder.setPresenter(RetryListener())
        // 配置recyclerView
        binder.recyclerView.linerConfig(context) {
            adapter = this@UserMessageListFragment.listAdapter
        }
        // 下拉刷新
        binder.refreshLayout.setOnRefreshCallback {
            viewModel.loadData()
        }
        // 加载更多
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

    override fun getLoadSirTarget(): View {
        return binder.refreshLayout
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            // Rows are chosen by item class, so notification items and student items each get
            // their own binder.
            register(MessageNotificationItem::class.java, MessageNotificationItemBinder(), null)
            register(MessageStudentItem::class.java, MessageStudentItemBinder(), null)
            // A notification row as a whole is the child view whose click opens it.
            addChildClickViewIds(R.id.message_item)
            // Only notification rows react, because a student row's click matches no branch.
            // Content types 0 and 1 open the message content as a web page titled with the message
            // title, so type 2, for example, does nothing.
            setOnItemChildClick { adapter, _, position ->
                when (val data = adapter.getItem(position)) {
                    is MessageNotificationItem -> {
                        // 打开消息内容
                        if (data.message.contentType == 0 || data.message.contentType == 1) {
                            // 跳转网页
                            Navigator.getNavigator().openWebPage(data.message.title, data.message.content)
                        }
                    }
                }
            }
        }
    }

    /**
     * The badge reload runs after the base teardown, each time this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 刷新未读数，消息汇总随之重新加载
        PushCenter.instance.loadBadge()
    }

    override fun initEvents() {
        super.initEvents()
        // These observers follow viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.listData.observe(viewLifecycleOwner) {
            // A full list replaces the adapter data, then the refresh state ends with the reported
            // noMore flag.
            listAdapter.setList(it.items)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.loadMoreData.observe(viewLifecycleOwner) {
            listAdapter.setFooter(it.items)
            // Load-more completion gets both noMore and isError, while the full-list path passes
            // only noMore.
            binding.refreshLayout.finishLoadingMore(it.noMore, it.isError)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * This is the presenter set in initView. Its click leaves the list by opening the main screen
     * through Navigator.
     */
    inner class RetryListener : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
    }
}
