/*
 * Shows the signed-in teacher's own profile page. Each time the fragment resumes, it asks the view
 * model to reload the user. The loaded user is pushed into the data-binding layout, and the view
 * model's stateFlow switches the loading and error overlays drawn over the content view. Clicks in
 * the layout reach ActionHandler, which opens teacher-router screens.
 */
package app.teacher.mine

import android.view.View
import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.binding.UserProfileBindingBase
import app.client.Navigator
import app.status.StatusInfo
import com.ixbetor.ixbetor.R

class TeacherMineFragment :
        BaseFragment<UserProfileBindingBase>(R.layout.fragment_teacher_mine) {

    companion object {
        fun newInstance(): TeacherMineFragment {
            return TeacherMineFragment()
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so the user data survives configuration
     * changes.
     */
    val viewModel: TeacherMineViewModel by viewModels()

    override fun initView() {
        super.initView()
        // The handler is attached before the first executePendingBindings so that the layout's
        // click expressions have a target.
        binder.setHandler(ActionHandler())
        binder.executePendingBindings()
    }

    override fun configStatusInfo(statusInfo: StatusInfo) {
        super.configStatusInfo(statusInfo)
        // Shows the content right away; later loading and error states come only from stateFlow.
        showSuccess()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page returns to the foreground, so edits made on the screens it
        // opens show up here.
        viewModel.loadData()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.userLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                binder.setUser(it)
                binder.executePendingBindings()
            }
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    // The view that the loading/error states are shown over
    override fun getLoadSirTarget(): View {
        return binder.content
    }

    inner class ActionHandler {

        fun openProfile() {
            Navigator.getNavigator().getTeacherRouter.openSignTotal()
        }

        fun openSafety() {
            Navigator.getNavigator().getTeacherRouter.openElbeZa()
        }

        fun openNotifications() {
            Navigator.getNavigator().getTeacherRouter.openGarriRo()
        }

        fun onEmptyAction() {
        }
    }
}
