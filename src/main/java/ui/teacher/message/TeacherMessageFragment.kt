/*
 * Lists one row per message category, with the rows built by the view model from a fetched
 * summary. Tapping a row opens that category's message list, using the row's title and numeric
 * type. Each pushed badge value goes to the view model, which reloads when the type changes.
 * Loading and error views follow the view model's state flow.
 */
package ui.teacher.message

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import app.client.Navigator
import app.client.PushCenter
import app.teacher.message.TeacherMessageBinder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemClick
import app.binding.PagerListBinding
import com.ixbetor.ixbetor.R
import message2.TeacherMessageItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
@describe :教师消息页面
 */
class TeacherMessageFragment : BaseFragment<PagerListBinding>(R.layout.fragment_teacher_message) {

    companion object {
        fun create(): TeacherMessageFragment = TeacherMessageFragment()
    }

    private val viewModel by viewModel<TeacherMessageViewModel>()

    /**
     * The first load starts at once; load and retry both fetch the whole summary.
     */
    override fun isDelayLoad(): Boolean = false
    override fun loadData() { viewModel.loadData() }
    override fun onRetry() { viewModel.loadData() }

    /**
     * Loading, error and retry views are placed over the content view rather than over the whole
     * fragment.
     */
    override fun getLoadSirTarget(): View = binding.content

    override fun initView() {
        super.initView()
        binder.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TeacherMessageFragment.listAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
    }

    override fun createListAdapter(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        adapter.register(TeacherMessageItem::class.java, TeacherMessageBinder(), null)
        // The click only navigates for TeacherMessageItem rows, because the adapter's item list is
        // untyped.
        adapter.setOnItemClick { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is TeacherMessageItem) {
                Navigator.getNavigator().getTeacherRouter.openTeacherMessageList(item.title, item.type)
            }
        }
        return adapter
    }

    override fun initEvents() {
        super.initEvents()
        // Each successful load replaces the adapter's items with the whole new list.
        viewModel.messagesLiveData.observe(viewLifecycleOwner) { list ->
            listAdapter.setItems(list)
        }
        // The first badge value only records the type; a later, different value triggers a reload.
        PushCenter.getInstance().getBadge().observe(viewLifecycleOwner) {
            viewModel.selectType(it)
        }
        this.addStateLayoutObverser(viewModel.stateFlow)
    }
}
