package app.util.search

/**
 * Shared zero-length arrays, so callers can return an empty result without allocating a new one
 * each time.
 */
object SortedArrays {
    @JvmField
    val EMPTY_INTS: IntArray = intArrayOf()
    @JvmField
    val EMPTY_LONGS: LongArray = longArrayOf()
    @JvmField
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    /**
     * Searches the first [size] entries of a **sorted**, **ascending** [array] for
     * an integer [key] and returns its index if it's there.
     *
     * If the array is not sorted or is sorted differently, the behavior of
     * this function is undefined: it may return any result, both positive and negative.
     * If the array contains multiple elements equal to the [key],
     * there is no guarantee which one will be found.
     *
     * @return the index of the element that is equal to the specified [key],
     * or -(the index of the place where the element would be inserted to maintain the array sorted) - 1,
     * if there is no such element.
     */
    // Binary search
    @JvmStatic
    fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
        var arr: IntArray = array
        var low = 0
        // Only indices below size are searched, so entries past size are ignored even if the array
        // is longer; size 0 returns -1 at once.
        var high = size - 1
        while (low <= high) {
            // Precedence makes this (low + high) ushr 1; the unsigned shift halves the sum
            // correctly even when low + high overflows Int.
            val mid = low + high ushr 1
            val midVal = arr[mid]
            when {
                midVal < key -> low = mid + 1 // search higher half
                midVal > key -> high = mid - 1 //  search lower half
                else -> return mid // key found
            }
        }
        // Low is the insertion point here; for key 5 in [1, 3, 7] low ends at 2, giving -3, so a
        // negative result always means not found.
        return -(low + 1) // key not found
    }

    /**
     * Searches the first [size] entries of a **sorted**, **ascending** [array] for
     * a long integer [element] and returns its index if it's there.
     *
     * If the array is not sorted or is sorted differently, the behavior of
     * this function is undefined: it may return any result, both positive and negative.
     * If the array contains multiple elements equal to the [element],
     * there is no guarantee which one will be found.
     *
     * @return the index of the element that is equal to the specified [element],
     * or -(the index) - 1,
     * where `index` is the place where the element would be inserted to maintain the array sorted,
     * if there is no such element.
     */
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, element: Long): Int {
        var arr: LongArray = array
        var low = 0
        // As with the Int search, size bounds the range and size 0 gives -1.
        var high = size - 1
        while (low <= high) {
            // Unsigned shift of (low + high) keeps mid non-negative when the sum passes
            // Int.MAX_VALUE.
            val mid = low + high ushr 1
            val midVal = arr[mid]
            when {
                midVal < element -> low = mid + 1 // search higher half
                midVal > element -> high = mid - 1 //  search lower half
                else -> return mid // element found
            }
        }
        // Encodes the insertion point as -(low + 1), so insertion at 0 still yields a negative
        // value, -1.
        return -(low + 1) // element not found
    }
}
