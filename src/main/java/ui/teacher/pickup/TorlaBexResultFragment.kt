/*
 * Displays the pick-up result as a list. initView passes the arguments to PickUpResultViewModel
 * and attaches the adapter to the recycler view. loadData and onRetry both ask the view model to
 * rebuild the rows. initEvents copies each published list into the adapter, and the state layout
 * follows the view model's stateFlow.
 */
package ui.teacher.pickup

import app.ui.adapter.MultiTypeAdapter
import android.view.View
import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.binding.ListWithNavBinding
import com.ixbetor.ixbetor.R
import app.ext.setupRecyclerView as linerConfig
import listener.ClickListener
import app.client.ClientManager
import torlabex.PickUpCourseBinder
import torlabex.PickUpStateBinder
import torlabex.PickUpStudentBinder
import model.wrapper.ScanResultEntry
import model.wrapper.ScanResultItem
import model.wrapper.StudentItem

class TorlaBexResultFragment : BaseFragment<ListWithNavBinding>(R.layout.fragment_teacher_pick_up_result) {

    /**
     * Created with the fragment's viewModels delegate, which needs no factory here because the
     * class has a no-argument constructor.
     */
    private val viewModel by viewModels<PickUpResultViewModel>()

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.handler = PickUpCallback()

        binder.recyclerView.linerConfig(context) {
            setAdapter(listAdapter)
        }
        binder.executePendingBindings()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    /**
     * Each row class that PickUpResultViewModel can add maps to one binder: ScanResultEntry to the
     * state row, StudentItem to the student row and ScanResultItem to the course row.
     */
    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            addItemBinder(ScanResultEntry::class.java, PickUpStateBinder(), null)
            addItemBinder(StudentItem::class.java, PickUpStudentBinder(), null)
            addItemBinder(ScanResultItem::class.java, PickUpCourseBinder(), null)

        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.result.observe(viewLifecycleOwner) {
            listAdapter.setList(it.items)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    /**
     * Loading, error and retry states replace only the content view, not the whole layout.
     */
    override fun getLoadSirTarget(): View? {
        return binder.content
    }

    inner class PickUpCallback : ClickListener {

        /**
         * The layout's generic click forwards to ClientManager's pushUserRole, the same call the
         * about page makes.
         */
        override fun onClick() {
            ClientManager.instance.pushUserRole()
        }

    }

    companion object {
        fun newInstance() = TorlaBexResultFragment()
    }
}
