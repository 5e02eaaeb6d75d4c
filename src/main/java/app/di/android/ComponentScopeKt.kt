/*
 * Picks the Koin scope for an Android component: its own scope when it has one, otherwise a root
 * scope.
 */
package app.di.android

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Branch order matters: AndroidScopeComponent is tested first, and only KoinComponent or plain
 * callbacks fall back to root scopes.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.resolveScope(): Scope = when (this) {
    is AndroidScopeComponent -> scope
    is KoinScopeComponent -> scope
    is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> GlobalContext.get().scopeRegistry.rootScope
}
