// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview.BaseViewHolder): the holder of
// one banner page.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty here; BannerViewPager's holder also has findView and setText helpers.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
