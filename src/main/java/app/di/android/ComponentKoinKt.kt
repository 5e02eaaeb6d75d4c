/*
 * Returns the Koin a component carries when it is a KoinComponent, else the global context's Koin.
 */
package app.di.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

fun ComponentCallbacks.resolveKoin() : Koin = when (this) {
    is KoinComponent -> getKoin()
    else -> GlobalContext.get()
}
