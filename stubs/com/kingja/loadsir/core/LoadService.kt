// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core.LoadService): wraps the target view in
// a frame and shows one of the registered state pages over it, or the target itself (success).
package com.kingja.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadService<out T> internal constructor(
    private val target: View,
    private val callbacks: List<Callback>,
    private val onReloadListener: Callback.OnReloadListener
) {
    fun interface Transport {
        fun order(context: Context, view: View)
    }

    private val frame = FrameLayout(target.context)
    private val pages = HashMap<Class<out Callback>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeView(target)
        frame.addView(target, FrameLayout.LayoutParams(-1, -1))
        parent.addView(frame, index, params)
    }

    fun showSuccess() = show(null)

    fun showCallback(callback: Class<out Callback>) = show(callback)

    /** Hands [callback]'s page view to [transport], e.g. to fill it in before it is shown. */
    fun setCallBack(callback: Class<out Callback>, transport: Transport) = apply {
        transport.order(target.context, page(callback))
    }

    private fun show(callback: Class<out Callback>?) {
        val shown = callback?.let(::page)
        target.visibility = if (shown == null) View.VISIBLE else View.INVISIBLE
        pages.values.forEach { it.visibility = if (it === shown) View.VISIBLE else View.GONE }
    }

    private fun page(type: Class<out Callback>): View = pages.getOrPut(type) {
        // A callback class that was never registered throws NoSuchElementException here, where
        // LoadSir throws IllegalArgumentException.
        val callback = callbacks.first { it.javaClass == type }
        val context = target.context
        LayoutInflater.from(context).inflate(callback.onCreateView(), frame, false).also { view ->
            frame.addView(view)
            callback.onViewCreate(context, view)
            view.setOnClickListener { if (!callback.onReloadEvent(context, view)) onReloadListener.onReload(view) }
        }
    }
}
