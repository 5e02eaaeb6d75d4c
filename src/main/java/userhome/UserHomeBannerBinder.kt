/*
 * Binds each Banner to a text item by passing its pic value as the text. A null binding is
 * skipped, and runCatching drops binding exceptions.
 */
package userhome

import app.binding.TextItemBinding
import app.ui.adapter.BindingBannerAdapter
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.Banner

class UserHomeBannerBinder : BindingBannerAdapter<Banner, TextItemBinding>(R.layout.adapter_user_home_banner) {

    override fun bindItem(binding: TextItemBinding?, data: Banner, position: Int) {
        binding?.runCatching {
            setText(data.pic)
            executePendingBindings()
        }
    }
}
