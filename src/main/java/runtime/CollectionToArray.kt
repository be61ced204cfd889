/*
 * Copies a collection's elements into an object array by iterating, without relying on size
 * staying fixed. Both functions start from size, grow the result by half when the iterator yields
 * more elements, and trim it when it yields fewer. The second function fills the caller's array
 * when it is large enough.
 */
package runtime

/**
 * Shared result whenever the first function finds nothing to copy, so no new zero-length array is
 * made.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

// largest array size tried before giving up with OutOfMemoryError
private const val MAX_SIZE = Int.MAX_VALUE - 2

internal fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iter = iterator()
        if (iter.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // the collection grew while copying: enlarge the result by half
                    var newSize = (i * 3 + 1) ushr 1
                    // With i = 10, newSize is 31 ushr 1 = 15. Once i*3+1 wraps past Int.MAX_VALUE,
                    // the result can fall to i or below, so the size is clamped to MAX_SIZE; at
                    // MAX_SIZE itself no growth is left.
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = result.copyOf(newSize)
                } else if (!iter.hasNext()) {
                    // The iterator ended early, so the unused tail is trimmed off.
                    return result.copyOf(i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

internal fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // An empty collection leaves the array's contents in place and nulls only slot 0 as an end
        // marker.
        if (array.size > 0) array[0] = null
    } else {
        val iter = iterator()
        if (iter.hasNext()) {
            var result = if (size <= array.size) {
                array
            } else {
                // The caller's array is too small, so a new array with the same runtime component
                // type is allocated, keeping the caller's element type.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // the collection grew while copying: enlarge the result by half
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = result.copyOf(newSize)
                } else if (!iter.hasNext()) {
                    if (result === array) {
                        // mark the end of the copied elements in the caller's array
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }
        // Reached when size was positive but the iterator yielded nothing.
        if (array.size > 0) array[0] = null
    }
    return array
}
