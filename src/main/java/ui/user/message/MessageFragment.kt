package ui.user.message

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBindingBase
import app.client.Navigator
import app.client.PushCenter
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import message.MessageItem
import message.binder.MessageItemBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : BaseFragment<ListBindingBase>(R.layout.fragment_user_message) {

    companion object {
        fun createFragment() = MessageFragment()
    }

    override fun getLoadSirTarget(): View =
        binding.content
    /**
     * Loads at once, without the first-load delay; loading and retry both call the view model.
     */
    override fun isDelayLoad(): Boolean =
        false

    private val viewModel: MessageViewModel by viewModel()

    override fun initView() {
        super.initView()
        binder.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageFragment.listAdapter
            // Fixed size lets the list skip relayout when rows change; up to 10 offscreen rows are
            // kept bound.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        addItemBinder(MessageItem::class.java, MessageItemBinder(), null)
        // A summary row as a whole is the child view whose click opens its list.
        addChildClickViewIds(R.id.message_item)
        setOnItemChildClick { adapter, _, position ->
            val data = adapter.getItem(position)
            // Only MessageItem rows open a list; the row's title and type pick which message list
            // is shown.
            if (data is MessageItem) {
                Navigator.getNavigator().getUserRouter.openMessageList(data.title, data.type)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each emitted list replaces the adapter's data through setList, so the rows always match the
        // latest summary.
        viewModel.messages.observe(viewLifecycleOwner, listAdapter::setList)
        // Badge changes drive a reload via selectTab; the first badge value is only recorded and
        // does not fetch.
        PushCenter.instance.badge.observe(viewLifecycleOwner, viewModel::selectTab)
        addStateLayoutObverser(viewModel.stateFlow)
    }
}
