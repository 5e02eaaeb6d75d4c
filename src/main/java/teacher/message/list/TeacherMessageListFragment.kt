/*
 * Shows one type of teacher message in a pull-to-refresh recycler view backed by
 * TeacherMessageListViewModel. initView passes the arguments to the view model and wires the
 * refresh layout: a refresh reloads from page one, and a load-more asks for the next page.
 * initEvents observes two LiveData streams. A full reload replaces the adapter list, while a
 * load-more result goes to the footer. Tapping a row whose content type is 0 or 1 opens its title
 * and content as a web page, and other types do nothing.
 */
package teacher.message.list

import android.view.View
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import ui.base.BaseFragment
import app.binding.RefreshRecyclerBinding2
import app.client.Navigator
import app.client.PushCenter
import app.ext.setupRecyclerView as linerConfig
import listener.ClickListener
import app.notification.NotificationHolder
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.finishRefreshing as finishLoadingMore
import refresh.finishRefreshing
import refresh.onRefreshListener as onRefresh
import refresh.setOnRefreshAction
import teacher.message.TeacherMessageBinder

class TeacherMessageListFragment :
    BaseFragment<RefreshRecyclerBinding2>(R.layout.fragment_teacher_message_list) {

    private val viewModel by viewModel<TeacherMessageListViewModel>()

    override fun getLoadSirTarget(): View {
        return binding.refreshLayout
    }

    override fun initView() {
        super.initView()
        // title is set only from the arguments' "title" entry, so the arguments must reach the
        // view model before binding.keyword reads it.
        viewModel.initArgs(arguments)
        binding.keyword = viewModel.title
        // The presenter's click opens the login screen rather than reloading the list.
        binding.presenter = RetryHandler()

        binding.recyclerView.linerConfig(context) {
            adapter = this@TeacherMessageListFragment.listAdapter
        }

        // Pull-to-refresh starts again from page one, while the action set below fetches the page
        // after the current one.
        binding.refreshLayout.onRefresh {
            viewModel.loadData()
        }
        binding.refreshLayout.setOnRefreshAction {
            viewModel.loadMore()
        }
        // Applies keyword and presenter to the views now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            addItemBinder(NotificationHolder::class.java, TeacherMessageBinder(), null)
            // A message row as a whole is the child view whose click opens it.
            addChildClickViewIds(R.id.message_item)
            setOnItemChildClick { adapter, _, position ->
                when (val item = adapter.getItem(position)) {
                    is NotificationHolder -> {
                        when (item.message.contentType) {
                            0, 1 -> {
                                Navigator.getNavigator().openWebPage(item.message.title,item.message.content)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reloads the push badge once this message screen is destroyed.
        PushCenter.getInstance().loadBadge()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.messages.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishRefreshing(it.noMore)
        }
        viewModel.loadMore.observe(viewLifecycleOwner) {
            listAdapter.setFooter(it.items)
            binding.refreshLayout.finishLoadingMore(it.noMore, it.isError)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    inner class RetryHandler : ClickListener {
        override fun onClick() {
            Navigator.getNavigator().openLogin()
        }
    }

    companion object {

        fun create(): TeacherMessageListFragment {
            return TeacherMessageListFragment()
        }
    }
}
