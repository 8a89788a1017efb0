/*
 * Value iterator over a persistent hash map builder; it only hands the builder and the trie node
 * iterators to the mutable map iterator base.
 */
package app.collections2;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;

public final class MutableValuesIterator<K, V> extends MutableMapIterator<K, V, V> {

    public MutableValuesIterator(
            PersistentHashMapBuilder persistentHashMapBuilder,
            TrieNodeIterator[] trieNodeIteratorArr) {
        super(persistentHashMapBuilder, trieNodeIteratorArr);
    }
}
