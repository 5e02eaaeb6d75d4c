package kotlin.support

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Returns the shared EMPTY_ARRAY for an empty collection, otherwise an array sized to the elements
 * actually yielded.
 */
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // The collection yielded more elements than its size: grow the array by about half
            if (!iterator.hasNext()) return result
            // Grows by about half, e.g. i = 10 gives (31 ushr 1) = 15.
            var newSize = (i * 3 + 1).ushr(1)
            // check for overflow
            if (newSize <= i) {
                // Past the cap no larger array is possible, so growth stops here.
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            // The collection yielded fewer elements than its size, so trim to the count.
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

/**
 * Fills the given array when it is large enough, otherwise a new array of its component type.
 */
internal fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    // An empty result is marked by a null in the first slot of the given array
    if (size == 0) return array.also { if (it.isNotEmpty()) it[0] = null }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return array.also { if (it.isNotEmpty()) it[0] = null }
    // A too small array is replaced by a new one of the same component type
    var result: Array<Any?> = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // The collection yielded more elements than its size: grow the array by about half
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            // check for overflow
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // The caller's array is larger than the content, so a null marks where the
                // elements end.
                if (result === array) {
                    array[i] = null
                    return array
                }
                // Trims the newly allocated array to the elements actually yielded.
                return result.copyOf(i)
            }
        }
    }
}
