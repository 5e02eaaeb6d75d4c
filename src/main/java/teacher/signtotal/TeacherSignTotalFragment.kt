/*
 * Shows a teacher's sign-in totals for one year. initView binds the presenter and gives the
 * recycler view this fragment's adapter. initEvents then pushes the view model's year into the
 * binding and its items into the adapter, and ties the state layout to stateFlow. Tapping a record
 * row opens that month's sign records for the selected year and course. The presenter's year
 * picker calls switchYear, which refreshes both observed values.
 */
package teacher.signtotal

import android.view.View
import ui.base.BaseFragment
import app.client.Navigator
import app.ext.setupRecyclerView as linerConfig
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import com.ixbetor.ixbetor.R
import app.binding.BaseListBinding
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.showYearPicker
import teacher.sign.binder.SignTotalItemBinder
import teacher.sign.binder.SignTotalTimeBinder
import app.sign.holder.SignRecordHolder as SignRecordItem
import teacher.sign.item.SignTotalItem

class TeacherSignTotalFragment : BaseFragment<BaseListBinding>(R.layout.fragment_teacher_sign_total) {
    private val viewModel by viewModel<TeacherSignTotalViewModel>()

    override fun initView() {
        super.initView()
        binder.presenter = SignTotalActions()
        // linerConfig is an alias of setupRecyclerView. The block sets this fragment's listAdapter
        // on the list.
        binding.recyclerView.linerConfig(context) { adapter = this@TeacherSignTotalFragment.listAdapter }
        // Pending bindings are applied at once, so the presenter is attached before the first
        // frame.
        binder.executePendingBindings()
    }

    override fun loadData() = viewModel.loadData()

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            // The list holds two row types: SignTotalItem uses the time binder, and
            // SignRecordItem, an alias of SignRecordHolder, uses the item binder.
            register(SignTotalItem::class.java, SignTotalTimeBinder(), null)
            register(SignRecordItem::class.java, SignTotalItemBinder(), null)
            // A course row as a whole is the child view whose click opens its records.
            addChildClickViewIds(R.id.sign_total_item)
            setOnItemChildClick { adapter, _, position ->
                adapter.getItem(position).let {
                    // Only record rows respond to clicks. Clicks on total rows fall through the
                    // when and do nothing.
                    when (it) {
                        is SignRecordItem -> {
                            // The year is read from the view model at click time, so it follows
                            // any later switchYear. A null courseId is passed as an empty string.
                            Navigator.getNavigator().getTeacherRouter.openSignRecord(
                                viewModel.year,
                                it.item.month,
                                it.item.courseId ?: ""
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.yearData.observe(viewLifecycleOwner) {
            // The binding's count field receives the selected year, not a number of items.
            binder.count = it
            binder.executePendingBindings()
        }
        viewModel.totals.observe(viewLifecycleOwner) {
            // Each new state replaces the adapter's whole item list.
            listAdapter.setItems(it.items)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    /**
     * The loading, empty and error layouts cover the content view, not the whole fragment.
     */
    override fun getLoadSirTarget(): View {
        return binder.content
    }

    inner class SignTotalActions : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }

        fun showYearPicker() {
            // The picker opens on the current year, and the chosen year goes to switchYear, which
            // ignores an unchanged year.
            requireContext().showYearPicker(viewModel.year) {
                viewModel.switchYear(it)
            }
        }
    }

    companion object {
        fun newInstance(): TeacherSignTotalFragment {
            return TeacherSignTotalFragment()
        }
    }
}
