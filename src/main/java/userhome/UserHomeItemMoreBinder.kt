/*
 * Binds a HomeItemMore row that shows a student's picture count and up to six thumbnails. convert
 * walks slots 0 to 5, pairing each slot with one of image01 to image06 and the picture at that
 * index. loadImage either shows the view and starts an asynchronous Coil load with 10-pixel
 * rounded corners, or hides it.
 */
package userhome

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ItemMoreBinding
import app.home.HomeItemMore
import app.ui.adapter.BindingItemBinder
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.ixbetor.ixbetor.R

class UserHomeItemMoreBinder : BindingItemBinder<HomeItemMore, ItemMoreBinding>(R.layout.adapter_user_home_item_more) {
    override fun convert(holder: BinderDataBindingHolder<ItemMoreBinding>, data: HomeItemMore) {
        holder.dataBinding.runCatching {
            // A null picture list counts as 0, which hides all six slots.
            val total = data.student.headPics?.size ?: 0
            setCount(total)
            for (i in 0..5) {
                val pic = data.student.headPics?.getOrNull(i)
                when (i) {
                    // Slot i is shown only when i < total, so with 3 pictures image01 to image03
                    // load and image04 to image06 turn invisible. Pictures past the sixth are
                    // counted but never shown.
                    0 -> loadImage(image01, i < total, pic)
                    1 -> loadImage(image02, i < total, pic)
                    2 -> loadImage(image03, i < total, pic)
                    3 -> loadImage(image04, i < total, pic)
                    4 -> loadImage(image05, i < total, pic)
                    5 -> loadImage(image06, i < total, pic)
                }
            }
            executePendingBindings()
        }
    }

    private fun loadImage(view: AppCompatImageView, visible: Boolean, url: String?) {
        if (visible) {
            view.visibility = View.VISIBLE
            val loader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .transformations(RoundedCornersTransformation(10f))
                .build()
            loader.enqueue(request)
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the shown thumbnails keep
            // their positions.
            view.visibility = View.INVISIBLE
        }
    }
}
