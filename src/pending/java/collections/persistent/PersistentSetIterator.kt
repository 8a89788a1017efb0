/*
 * Walks a chain stored in a map, where each key maps to a node holding the next key, starting from
 * nextKey and stopping after as many steps as the map has entries.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    var nextKey: Any?,
    val map: Map<E, PersistentSetNode>
) : Iterator<E> {

    var index = 0

    final override fun hasNext() = index < map.size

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
