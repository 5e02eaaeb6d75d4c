/*
 * Shows the about page by passing the fragment arguments to a Koin-injected AboutUsViewModel and
 * binding a PrivacyCallback as the layout's click handler. initEvents then copies each version
 * text the view model publishes into the binding's label. The callback either starts a version
 * check through the view model or opens in-app web pages for the two policy documents.
 */
package ui.aboutus

import ui.base.BaseFragment
import app.binding.CategoryItemBinding
import com.ixbetor.ixbetor.R
import listener.ClickListener
import app.client.ClientManager
import app.client.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseFragment<CategoryItemBinding>(R.layout.fragment_about_us) {
    private val viewModel by viewModel<AboutUsViewModel>()
    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binder.handler = PrivacyCallback()
        // Applies the new handler to the views right away instead of waiting for the next frame.
        binder.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.versionMessageData.observe(viewLifecycleOwner) { version ->
            binder.label = version
        }
    }

    inner class PrivacyCallback : ClickListener {

        fun checkVersion() {
            viewModel.checkVersion(requireContext())
        }
        fun openPrivacyPolicy() {
            Navigator.getNavigator().openWebPage("隐私政策", "http://privacy.vendor.example/clause/privacy")
        }

        fun openUserAgreement() {
            Navigator.getNavigator().openWebPage("用户协议", "http://privacy.vendor.example/clause/user")
        }

        override fun onClick() {
            ClientManager.instance.pushUserRole()
        }

    }

    companion object {
        fun newInstance() = AboutUsFragment()
    }

}
