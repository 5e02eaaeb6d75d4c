/*
 * Shows a QR code fetched for the current student, together with the student and a pickup clause
 * that ZenreZoViewModel publishes. The view model's stateFlow drives the state layout around
 * binder.content, and both loadData and onRetry call the view model's loadData. A StudentHolder
 * event hands its student to updateStudent, which reloads only when the id differs, and the
 * observers below then redraw.
 */
package app.zenrezo

import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.StudentDetailBindingBase
import app.client.Navigator
import app.course.event.StudentHolder
import app.ext.launchInLifecycle
import com.ixbetor.ixbetor.R
import ui.base.BaseFragment
import gender.setGenderIcon
import kotlinx.coroutines.Dispatchers
import listener.ClickListener
import eventbus.EventBusCore
import viewmodel.AppViewModelFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZenreZoFragment : BaseFragment<StudentDetailBindingBase>(R.layout.fragment_user_take_over_code) {
    private val viewModel: ZenreZoViewModel by viewModel()

    companion object {
        fun create(): ZenreZoFragment = ZenreZoFragment()
    }

    override fun initView() {
        super.initView()
        binder.setStatus(ActionListener())
        binder.executePendingBindings()
    }

    /**
     * Set as the binding's status handler; onClick opens the main screen, and reload opens this
     * screen again through the user router.
     */
    inner class ActionListener : ClickListener {
        override fun onClick() {
            Navigator.openMain()
        }
        fun reload() {
            Navigator.getNavigator().getUserRouter.openZenreZo()
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View {
        return binder.content
    }

    override fun onRetry() {
        loadData()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.studentLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binder.owner = it
                binder.avatarImg.setGenderIcon(it.gender)
                binder.executePendingBindings()
            }
        }
        viewModel.codeLiveData.observe(viewLifecycleOwner) {
            // The String value is ignored here and the bitmap is read from viewModel.avatar
            // instead. The view model assigns avatar before it sets codeData, so the new image is
            // ready when this observer runs.
            binder.statusIcon.setImageBitmap(viewModel.avatar)
            binder.executePendingBindings()
        }
        viewModel.pickupLiveData.observe(viewLifecycleOwner) {
            binder.name = it?:""
            binder.executePendingBindings()
        }

        launchInLifecycle {
            AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
                this@ZenreZoFragment,
                StudentHolder::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: StudentHolder ->
                viewModel.updateStudent(event.student)
            }
        }

        addStateLayoutObverser(viewModel.stateFlow)
    }
}
