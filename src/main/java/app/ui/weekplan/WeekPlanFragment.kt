/*
 * Shows the selected student's profile and their week plan, whose rows WeekPlanViewModel builds.
 * initView gives the view model a context; generatePlans needs it to build rows. Row lists and the
 * student arrive through LiveData, and StudentHolder events from the event bus switch the student
 * and reload. The view model's state flow drives the loading, success and error layout over the
 * content area, and retry reloads.
 */
package app.ui.weekplan

import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.StudentProfileBinding
import app.client.Navigator
import app.course.event.StudentHolder
import app.ext.launchInLifecycle
import listener.ClickListener
import com.ixbetor.ixbetor.R
import eventbus.EventBusCore
import gender.setGenderIcon
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AppViewModelFactory
import ui.base.BaseFragment

class WeekPlanFragment : BaseFragment<StudentProfileBinding>(R.layout.fragment_user_week_plan) {

    private val viewModel by viewModel<WeekPlanViewModel>()

    companion object {
        fun createFragment() = WeekPlanFragment()
    }

    override fun initView() {
        super.initView()
        // Only a weak reference is kept, and generatePlans builds no rows while no context is
        // held.
        viewModel.setContext(requireContext())
        // The binding's profileOwner gets the listener defined at the bottom and is applied at
        // once.
        binder.profileOwner = WeekPlanAdapterListener()
        binder.executePendingBindings()
    }

    override fun loadData() = viewModel.loadData()

    override fun initEvents() {
        super.initEvents()
        // Each emission replaces every row. The views are freshly built and have no parent, which
        // addView requires.
        viewModel.planListLiveData.observe(viewLifecycleOwner) { list ->
            binder.footerLayout.run {
                removeAllViews()
                list.forEach { view ->
                    addView(view)
                }
            }
        }
        // The student can be null, and setGenderIcon then receives a null gender.
        viewModel.studentLiveData.observe(viewLifecycleOwner) {
            binder.setStudent(it)
            binder.avatarImage.setGenderIcon(it?.gender)
            binder.executePendingBindings()
        }
        // Events are matched by StudentHolder's class name and delivered on the main thread while
        // the fragment is at least STARTED. Each event switches the student and starts a reload.
        launchInLifecycle {
            AppViewModelFactory.create(EventBusCore::class.java)
                .observeEvent(
                    this@WeekPlanFragment,
                    StudentHolder::class.java.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main.immediate,
                    false
                ) { holder: StudentHolder ->
                    viewModel.switchStudent(holder.student)
                }
        }
        // Loading, success and error states from the view model switch the state layout covering
        // getLoadSirTarget.
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun onRetry() = viewModel.loadData()

    /**
     * The state layout covers only the content area.
     */
    override fun getLoadSirTarget(): View = binding.content

    /**
     * onClick opens the main screen, and onWeekPlanAction opens the user home.
     */
    inner class WeekPlanAdapterListener : ClickListener {

        override fun onClick() = Navigator.openMain()

        fun onWeekPlanAction() = Navigator.getNavigator().openUserHome()
    }
}
