/*
 * Applies a vertical LinearLayoutManager, the item cache size, fixed size and no item animations
 * before block runs, so block can override any of them.
 */
package app.ext

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupRecyclerView(
    context: Context?,
    cacheSize: Int = 10,
    block: RecyclerView.() -> Unit
) {
    this.layoutManager = LinearLayoutManager(context)
    this.setItemViewCacheSize(cacheSize)
    this.setHasFixedSize(true)
    this.itemAnimator = null   // 禁用动画

    block()
}
