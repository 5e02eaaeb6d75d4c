/*
 * Iterates an array by index; on overrun, next() restores the index and throws
 * NoSuchElementException instead.
 */
package kotlin.support

internal class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
