/*
 * Launches the block in the owner's lifecycleScope through whenStateAtLeast, which holds it while
 * the lifecycle is below minState; cancelling the returned Job stops it.
 */
package app.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.launchWhenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): Job {
    return this.lifecycleScope.launch {
        lifecycle.whenStateAtLeast(minState, block)
    }
}
