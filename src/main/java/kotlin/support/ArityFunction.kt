/*
 * Function type that exposes its parameter count as arity.
 */
package kotlin.support

import kotlin.Function

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
