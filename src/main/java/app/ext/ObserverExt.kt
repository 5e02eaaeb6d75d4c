/*
 * Coroutine launch helpers bound to owner scopes: lifecycleScope work is cancelled when the owner
 * is destroyed, and viewModelScope work when the ViewModel is cleared.
 */
package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在生命周期内异步执行某个操作
 */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        block()
    }
}

/**
 * 在特定生命周期状态下执行一段协程代码
 * @param state 生命周期状态，例如 STARTED / RESUMED
 * @param block 协程执行代码块
 */
fun LifecycleOwner.repeatOnState(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // Runs block each time the owner reaches state and cancels it when the owner drops below,
        // so block restarts from the top each time, e.g. after every onStart for STARTED.
        repeatOnLifecycle(state) {
            block()
        }
    }
}

/**
 * ViewModel中快速启动协程
 */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit) {
    // Delegates to launchInScope, so the job runs on viewModelScope's Main dispatcher.
    viewModelScope.launchInScope(block)
}

/**
 * CoroutineScope的简洁启动函数
 */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit) {
    launch { block() }
}
