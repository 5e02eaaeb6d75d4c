/*
 * Supplies the load-more footer for a quick-adapter list. getRootView builds the footer once from
 * one layout, and the four getters return its loading, complete, end and failure child views from
 * the holder, which the base class shows or hides by load state.
 */
package refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixbetor.ixbetor.R
import app.ext.dpToPx

class LoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // Inflating with a null parent applies no layout params, so the size is set in code on the
        // next step.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.load_more_view, null)
        // Full width, 60dp high
        view.layoutParams = LinearLayoutCompat.LayoutParams(-1, 60.dpToPx())
        return view
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_loading)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.itemView.findViewById(R.id.load_more_failure)
    }
}
