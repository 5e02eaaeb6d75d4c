// Uses internal helpers of the coroutines libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineStarters {
  /**
   * Runs the block at once on the calling thread, with the completion's thread context installed.
   * A value it returns, or an error it throws, is passed to the completion here. If the block
   * suspends, it resumes the completion itself later.
   */
  fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
  ) {
    val completionP = probeCoroutineCreated(completion)
    val result = try {
      val context = completion.context
      // The context is restored in finally, so a throwing block still puts the thread-local
      // elements back.
      val oldValue = updateThreadContext(context, null)
      try {
        startCoroutineUninterceptedOrReturn(receiver, completionP)
      } finally {
        restoreThreadContext(context, oldValue)
      }
    } catch (e: Throwable) {
      // A synchronous throw goes to the completion, not the caller, and the early return keeps the
      // completion from being resumed twice.
      completionP.resumeWith(Result.failure(e))
      return
    }
    // A suspended block completes the continuation by itself later, so resuming it here would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
      @Suppress("UNCHECKED_CAST")
      completionP.resumeWith(Result.success(result as T))
    }
  }

  // Runs the block in place and returns its result, or COROUTINE_SUSPENDED if it has to wait.
  fun <T, R> ScopeCoroutine<T>.undispatchedResult(
    receiver: R,
    block: suspend R.() -> T
  ): Any? {
    val result = try {
      block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
      CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The result is offered once to the scope's job, which may still have to wait on child jobs.
    val state = makeCompletingOnce(result)
    // While children are still running, the caller sees COROUTINE_SUSPENDED and the final value
    // arrives later.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failure from the block, or one recorded by the job, is rethrown to the caller.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
  }
}
