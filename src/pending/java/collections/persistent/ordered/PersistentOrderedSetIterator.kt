/*
 * Follows the ordered set's chain from the given first key through each node's next key, and ends
 * after as many elements as the map holds; a key missing from the map throws
 * ConcurrentModificationException.
 */
package collections.persistent.ordered

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentOrderedSetIterator<E>(
    var nextKey: Any?,
    val map: Map<E, PersistentOrderedSetNode>
) : Iterator<E> {

    var index = 0

    override fun hasNext() = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val key = nextKey
        index++
        val node = map[key]
        if (node == null) {
            throw ConcurrentModificationException(
                "Hash code of an element ($key) has changed after it was added to the persistent set."
            )
        }
        nextKey = node.next

        return key as E
    }
}
