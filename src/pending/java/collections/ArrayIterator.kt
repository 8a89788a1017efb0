/*
 * Iterates the array slice from index up to limit, exclusive; reset points one instance at another
 * slice, and subclasses define next().
 */
package collections

abstract class ArrayIterator<K, V, T> : Iterator<T> {
    var index: Int = 0
    var limit: Int = 0
    var array: Array<Any?> = ArrayNode.EMPTY.buffer

    fun reset(array: Array<Any?>, start: Int, limit: Int) {
        this.array = array
        this.index = start
        this.limit = limit
    }

    override fun hasNext(): Boolean = index < limit
}
