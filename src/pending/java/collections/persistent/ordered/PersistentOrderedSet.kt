/*
 * An immutable insertion-ordered set: a persistent hash map ties each element to a node holding
 * its previous and next keys, firstKey and lastKey mark the ends of the chain, and
 * PersistentSetEmptyMarker stands for no neighbour. add and remove never change the receiver; they
 * return a new set built from updated map copies, and iteration follows the chain from firstKey.
 */
package collections.persistent.ordered

import app.launch.PersistentSetEmptyMarker
import collections.PersistentHashMapNode
import immutable.ImmutableSetBase

class PersistentOrderedSet<E>(
    val firstKey: Any?,
    val lastKey: Any?,
    val hashMap: PersistentHashMapNode<E, PersistentOrderedSetNode>
) : AbstractSet<E>(), ImmutableSetBase<E> {

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentOrderedSet<E> {
        // A duplicate returns this same instance unchanged.
        if (hashMap.containsKey(element)) return this
        if (isEmpty())
            return PersistentOrderedSet(
                element,
                element,
                hashMap.put(element, PersistentOrderedSetNode()))
        else {
            // modify the last node
            val oldLastNode = hashMap.get(lastKey as E)!! as PersistentOrderedSetNode // hashMap.containsKey(lastKey) == true
            // Appending rewrites the old last node so its next points at element, then adds
            // element's node with the old last as previous and no next. Example: adding b to {a}
            // gives the chain a→b, with firstKey a and lastKey b.
            return PersistentOrderedSet(
                firstKey,
                element,
                hashMap.put(lastKey as E, PersistentOrderedSetNode(oldLastNode.previous, element))
                    // insert a new node
                    .put(element, PersistentOrderedSetNode(lastKey, PersistentSetEmptyMarker)))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(element: E): PersistentOrderedSet<E> {
        var mutableMapRef = hashMap
        val node = mutableMapRef[element] as PersistentOrderedSetNode? ?: return this

        // remove element
        val rootNode = hashMap.node
        val newRootNode = rootNode.remove(
            element.hashCode(),
            element,
            0
        )
        // The root differs only when the element was taken out of it; a null root falls back to
        // the shared empty map.
        if (newRootNode !== rootNode) {
            mutableMapRef = newRootNode?.let { PersistentHashMapNode(it, hashMap.size - 1) }
                ?: PersistentHashMapNode.EMPTY as PersistentHashMapNode<E, PersistentOrderedSetNode>
        }

        val prevKey = node.previous
        val nextKey = node.next
        val hasPrevious = prevKey !== PersistentSetEmptyMarker
        val hasNext = nextKey !== PersistentSetEmptyMarker

        // modify prev.nextKey
        if (hasPrevious)
            mutableMapRef = mutableMapRef.put(prevKey as E, PersistentOrderedSetNode(
                (mutableMapRef[prevKey] as PersistentOrderedSetNode).previous, nextKey))

        // modify next.prevKey
        if (hasNext)
            mutableMapRef = mutableMapRef.put(nextKey as E, PersistentOrderedSetNode(
                prevKey, (mutableMapRef[nextKey] as PersistentOrderedSetNode).next))


        // Neighbours are relinked around the removed node, and an end moves only when that node
        // was an end. Example: removing a from a→b→c clears b's previous, and firstKey becomes b.
        return PersistentOrderedSet(
            if (hasPrevious) firstKey else nextKey,
            if (hasNext) lastKey else prevKey,
            mutableMapRef)
    }

    override val size: Int
        get() = hashMap.size

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(firstKey, hashMap)

    override fun contains(element: E): Boolean = hashMap.containsKey(element)


    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val EMPTY = PersistentOrderedSet<Nothing>(
            PersistentSetEmptyMarker,
            PersistentSetEmptyMarker,
            PersistentHashMapNode.EMPTY as PersistentHashMapNode<Nothing, PersistentOrderedSetNode>)
    }
}
