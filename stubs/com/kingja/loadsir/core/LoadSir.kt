// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): holds the state pages (Callbacks) set up
// once with beginBuilder() and registers target views for them.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor() {
    private var callbacks: List<Callback> = emptyList()

    fun register(target: View, onReloadListener: Callback.OnReloadListener): LoadService<Any> =
        LoadService(target, callbacks, onReloadListener)

    class Builder internal constructor() {
        private val callbacks = mutableListOf<Callback>()

        fun addCallback(callback: Callback) = apply { callbacks += callback }

        fun commit() {
            default.callbacks = callbacks.toList()
        }
    }

    companion object {
        private val default = LoadSir()

        @JvmStatic
        fun getDefault() = default

        @JvmStatic
        fun beginBuilder() = Builder()
    }
}
