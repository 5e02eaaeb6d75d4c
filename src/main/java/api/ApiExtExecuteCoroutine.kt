package api

import app.client.ClientManager

/**
 * Coroutine body launched by execute: hands expired logins to the client manager.
 */
suspend fun ApiExtExecuteCoroutine() {
    // Resolves the manager at call time rather than caching it, so the call always goes to the
    // instance held by ClientManager.instance.
    ClientManager.instance.handleExpiredLogin()
}
