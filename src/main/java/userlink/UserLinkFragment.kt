/*
 * Shows the account-link screen: a LinkClickHandler is bound into the layout, each value of
 * viewModel.user is pushed into the binding, and the view model's state flow drives the state
 * layout over binding.content. Both loadData and onRetry call viewModel.loadData, so a retry
 * repeats the first user refresh.
 */
package userlink

import android.view.View
import ui.base.BaseFragment
import app.binding.UserProfileBinding2
import app.client.Navigator
import listener.ClickListener
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserLinkFragment : BaseFragment<UserProfileBinding2>(R.layout.fragment_user_account_link) {

    private val viewModel: UserLinkViewModel by viewModel()

    override fun loadData() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View? {
        return binding.content
    }

    override fun onRetry() {
        viewModel.loadData()
    }

    override fun initView() {
        // The presenter is set and pending bindings are executed right away, so the layout's click
        // expressions have a handler from the start.
        binding.setPresenter(LinkClickHandler())
        binding.executePendingBindings()
    }

    /**
     * 设置页面事件响应
     */
    inner class LinkClickHandler : ClickListener {

        override fun onClick() {
            Navigator.openMain()
        }

        fun onUnbindWxClick() {
            viewModel.confirmUnbindWx(requireContext())
        }

        fun onUnbindAppleClick() {
            viewModel.confirmUnbindApple(requireContext())
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.user.observe(viewLifecycleOwner) {
            binding.setUser(it)
        }
        addStateLayoutObverser(viewModel.stateFlow)
    }

    companion object {
        fun newInstance(): UserLinkFragment {
            return UserLinkFragment()
        }
    }
}
