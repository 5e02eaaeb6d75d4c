package app.di.android

import android.content.ComponentCallbacks
import component.ContainerComponent
import container.DependencyContainer
import global.GlobalContainerHolder

/**
 * Components without their own container share the global one.
 */
fun ComponentCallbacks.resolveKoin() : DependencyContainer = when (this) {
    is ContainerComponent -> container()
    else -> GlobalContainerHolder.get()
}
