/*
 * Binds a HomeItemOne news row: the news goes to the binding, and its first head picture, if any,
 * loads into itemImage through Coil with 10-pixel rounded corners. runCatching drops any
 * exception.
 */
package userhome

import android.view.View
import app.binding.NewsItemBinding
import app.home.HomeItemOne
import app.ui.adapter.BindingItemBinder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class UserHomeItemOneBinder : BindingItemBinder<HomeItemOne, NewsItemBinding>(R.layout.adapter_user_home_item_one) {
    override fun convert(holder: BinderDataBindingHolder<NewsItemBinding>, data: HomeItemOne) {
        holder.dataBinding.runCatching {
            setNews(data.news)
            // A null or empty list hides the image with GONE so the row takes back its space.
            // Otherwise only the first picture is shown.
            if (data.news.headPics.isNullOrEmpty()) {
                itemImage.visibility = View.GONE
            } else {
                itemImage.visibility = View.VISIBLE
                val url = data.news.headPics.first()
                itemImage.load(url) {
                    transformations(RoundedCornersTransformation(10f))
                }
            }
            executePendingBindings()
        }
    }
}
