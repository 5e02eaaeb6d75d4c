/*
 * Creates an ArrayIterator over the given array, starting at index zero.
 */
package kotlin.support

fun <T> iterator(array: Array<T>): Iterator<T> {
    return ArrayIterator(array)
}
