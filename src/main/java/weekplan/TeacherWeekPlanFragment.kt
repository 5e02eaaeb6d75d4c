/*
 * Hosts the teacher week-plan screen and leaves loading and layout to the view model. It binds its
 * context into the view model, and asks it to load both on loadData and on retry. It swaps every
 * emitted list of row views into planContainer, while stateFlow drives the load-state layout over
 * binding.content. The reload click opens the main screen.
 */
package weekplan

import android.view.View
import app.binding.NavigationBindingBase
import app.client.Navigator
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherWeekPlanFragment : BaseFragment<NavigationBindingBase>(R.layout.fragment_teacher_week_plan) {

    companion object {
        fun newInstance(): TeacherWeekPlanFragment = TeacherWeekPlanFragment()
    }

    private val vm: TeacherWeekPlanViewModel by viewModel()

    override fun initView() {
        super.initView()
        // renderPlans builds nothing without a bound context, so the context must be bound before
        // any load result is rendered.
        vm.bindContext(requireContext())
        binder.setConfig(ReloadCallback())
        binder.executePendingBindings()
    }

    override fun loadData() {
        vm.loadData()
    }

    override fun initEvents() {
        super.initEvents()
        vm.weekViews.observe(viewLifecycleOwner) { views ->
            binder.planContainer.removeAllViews()
            views.forEach { binder.planContainer.addView(it) }
        }
        addStateLayoutObverser(vm.stateFlow)
    }

    override fun onRetry() {
        vm.loadData()
    }

    override fun getLoadSirTarget(): View = binding.content

    inner class ReloadCallback : ClickListener {
        override fun onClick() { Navigator.openMain() }
    }
}
