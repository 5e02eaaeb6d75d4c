/*
 * Starts coroutines through their context's interceptor with cancellable resumption. Any error
 * thrown while starting is reported to a completion and then rethrown to the caller.
 */
package coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
object CoroutineUtils {
  // Reports the failure to the completion and rethrows it to the caller.
  fun resumeWithException(completion: Continuation<*>, exception: Throwable) {
    completion.resumeWith(Result.failure(exception))
    throw exception
  }

  fun Continuation<Unit>.startCoroutineSafely(fatalCompletion: Continuation<*>) {
    try {
      // The first resume is dispatched through the interceptor. A failure goes to fatalCompletion,
      // which may differ from this continuation's own completion.
      intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
      resumeWithException(fatalCompletion, e)
    }
  }

  fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
  ) {
    try {
      // The coroutine is created without interception and then wrapped, so its first step is
      // dispatched rather than run inline; onCancellation is passed to that resume.
      createCoroutineUnintercepted(receiver, completion).intercepted()
          .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
      resumeWithException(completion, e)
    }
  }
}
