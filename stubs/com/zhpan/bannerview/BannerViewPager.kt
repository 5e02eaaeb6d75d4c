// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 that pages its
// adapter's items and, unless turned off, moves to the next page every few seconds while resumed.
package com.zhpan.bannerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var autoPlay = true
    /**
     * Touching or dragging the pager does not stop this timer, whereas BannerViewPager holds
     * autoplay while a finger is down.
     */
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // From the last page this scrolls back to the first; BannerViewPager loops by default,
            // so there the first page follows the last as if it were next to it.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, 3000)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Autoplay stops while [lifecycle] is paused and for good once it is destroyed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> removeCallbacks(next)
                else -> {}
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }

    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun create() {
        pager.adapter = adapter
        startLoop()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<T>?) {
        adapter?.data = list.orEmpty()
        adapter?.notifyDataSetChanged()
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    val currentItem: Int
        get() = pager.currentItem

    private fun startLoop() {
        removeCallbacks(next)
        if (autoPlay) postDelayed(next, 3000)
    }
}
