package app.di.android

import android.content.ComponentCallbacks
import androidscope.AndroidScopeOwner
import component.ContainerComponent
import component.ScopeComponent
import global.GlobalContainerHolder
import scope.DependencyScope

/**
 * Checks run in order, and anything matching none of them uses the global container's root scope.
 */
fun ComponentCallbacks.resolveScope(): DependencyScope = when (this) {
    is AndroidScopeOwner -> currentScope()
    is ScopeComponent -> scope()
    is ContainerComponent -> container().scopeRegistry().rootScope()
    else -> GlobalContainerHolder.get().scopeRegistry().rootScope()
}
