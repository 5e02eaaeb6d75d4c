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

    override val contentView: View
        get() = binder.content
    /**
     * Not auto-loaded; loading starts from refresh or pull-to-refresh, both calling loadData.
     */
    override val isAutoLoad: Boolean
        get() = false

    private val viewModel: MessageViewModel by viewModel()

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binder.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageFragment.adapter
            // Fixed size lets the list skip relayout when rows change; up to 10 offscreen rows are
            // kept bound.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
    }

    override fun refresh() {
        viewModel.loadData()
    }

    override fun onRefresh() {
        viewModel.loadData()
    }

    override fun createAdapter(): MultiTypeAdapter = MultiTypeAdapter().apply {
        addItemBinder(MessageItem::class.java, MessageItemBinder(), null)
        setOnItemChildClick { adapter, _, position ->
            val data = adapter.getItem(position)
            // Only MessageItem rows open a list; the row's title and type pick which message list
            // is shown.
            if (data is MessageItem) {
                Navigator.instance.userRouter.openMessageList(data.title, data.type)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // Each emitted list replaces the adapter's data through setList, so the rows always match the
        // latest summary.
        viewModel.messages.observe(viewLifecycleOwner, adapter::setList)
        // Badge changes drive a reload via selectTab; the first badge value is only recorded and
        // does not fetch.
        PushCenter.instance.badge.observe(viewLifecycleOwner, viewModel::selectTab)
        observeState(viewModel.eventBus)
    }
}
