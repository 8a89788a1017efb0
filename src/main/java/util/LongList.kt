/*
 * Keeps distinct longs in the array prefix of length size; add appends only unseen values, and
 * removeAt shifts later ones left.
 */
package util

/**
 * Array-based list of longs; [add] skips values that are already present.
 */
class LongList {

    var size: Int = 0

    lateinit var array: LongArray

    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                array[i] = array[i + 1]
            }
            size--
        }
    }

    fun add(element: Long) {
        if (!contains(element)) {
            if (size >= array.size) {
                // The size + 1 floor lets an empty array grow: capacity 0 becomes 1, then 2, then
                // 4.
                array = array.copyOf(maxOf(size + 1, array.size * 2))
            }
            array[size] = element
            size += 1
        }
    }

    operator fun contains(element: Long): Boolean = (0 until size).any { array[it] == element }
}
