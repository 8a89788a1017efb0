/*
 * Extends the chain iterator over builder.s and builder.u so the element last returned can be
 * removed, and fails when builder.u.v differs from the snapshot it has recorded.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder

class PersistentSetMutableIterator<E>(
    val builder: PersistentOrderedSetBuilder<E>
) : PersistentSetIterator<E>(builder.s, builder.u),
    MutableIterator<E> {

    var lastReturned: E? = null
    var canRemove: Boolean = false
    var expectedModCount = builder.u.v

    override fun next(): E {
        if (builder.u.v != expectedModCount) throw ConcurrentModificationException()

        val result = super.next()
        lastReturned = result
        canRemove = true

        return result
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()

        @Suppress("UNCHECKED_CAST")
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        expectedModCount = builder.u.v

        // Removal shrinks the map, so index drops by one to keep hasNext comparing against the new
        // size.
        index--
    }
}
