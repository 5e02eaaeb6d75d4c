/*
 * Binds the account-link layout to a click handler and to the view model's user, and attaches the
 * view model's state flow to the base fragment's state layout. The first load and each retry both
 * ask the view model to refresh the user. The handler sends Wx and Apple link actions to the view
 * model along with the fragment's context, which the view model uses for confirm dialogs.
 */
package teacher.link

import android.view.View
import ui.base.BaseFragment
import app.client.Navigator
import com.ixbetor.ixbetor.R
import app.binding.UserBinding
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherLinkFragment : BaseFragment<UserBinding>(R.layout.fragment_teacher_account_link) {

    companion object {
        fun create() = TeacherLinkFragment()
    }

    private val viewModel by viewModel<TeacherLinkViewModel>()

    /**
     * Loading and error states cover only the content view, not the whole fragment.
     */
    override fun getLoadSirTarget(): View {
        return binder.content
    }

    override fun initView() {
        binder.setPresenter(LinkActionHandler())
        binding.executePendingBindings()
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun initEvents() {
        super.initEvents()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. The
        // initial null user is passed to the binding as it is.
        viewModel.user.observe(viewLifecycleOwner) {
            binder.setUser(it)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    inner class LinkActionHandler : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        /**
         * This goes through toggleWxBinding, which binds or unbinds depending on the cached user's
         * flag.
         */
        fun unbindWx(){
            viewModel.toggleWxBinding(requireContext())
        }
        fun unbindApple(){
            viewModel.unbindAppleAccount(requireContext())
        }
    }
}
