/*
 * Null-safe size check: a null collection gives false, not true.
 */
package app.ext

fun Collection<*>?.isSizeBelowTen(): Boolean =
    this?.let { it.size < 10 } ?: false
