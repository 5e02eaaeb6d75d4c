/*
 * Wraps suspend network calls so that a thrown exception becomes a fallback response. safeApiCall
 * runs the block, and withTokenInvalidObserver checks the returned response. A token flagged
 * invalid starts onLoginExpired, which forwards to the client manager on the main thread.
 */
package api

import app.client.ClientManager
import com.ixbetor.ixbetor.domains.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine body launched by execute: hands expired logins to the client manager.
 */
suspend fun onLoginExpired() {
    // Resolves the manager at call time rather than caching it, so the call always goes to the
    // instance held by ClientManager.instance. Its prompt is a view, so it runs on the main thread,
    // whichever dispatcher the caller launched this on.
    withContext(Dispatchers.Main) { ClientManager.instance.handleExpiredLogin() }
}

/**
 * Hands an expired login to onLoginExpired on the main thread and returns the response
 * unchanged.
 */
fun <T> BaseResponse<T>.withTokenInvalidObserver(): BaseResponse<T> = also {
    // Launched on a new scope, so the response returns at once without waiting for the
    // expired-login handling.
    if (it.tokenInvalid()) CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
}

/**
 * Runs the request; a thrown exception other than cancellation becomes the onError response.
 */
suspend fun <T> safeApiCall(
    block: suspend () -> BaseResponse<T>,
    onError: () -> BaseResponse<T>,
): BaseResponse<T> = try {
    block().withTokenInvalidObserver()
} catch (e: CancellationException) {
    // Cancellation is rethrown so that a cancelled coroutine stays cancelled instead of turning
    // into an error response.
    throw e
} catch (e: Exception) {
    // Any other exception yields the caller's fallback, so block's failures never reach the
    // caller.
    onError()
}

// The fallback carries no data whatever T is; callers read data only once validate() passes.
@Suppress("UNCHECKED_CAST")
suspend fun <T> safeApiCall(block: suspend () -> BaseResponse<T>): BaseResponse<T> =
    safeApiCall(block) { BaseResponse(-1, null, "网络异常~") as BaseResponse<T> }
