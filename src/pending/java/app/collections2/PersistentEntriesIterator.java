/*
 * Entry iterator over a persistent map that forwards the root trie node and its trie node
 * iterators to the base class.
 */
package app.collections2;

import java.util.Map;

public final class PersistentEntriesIterator<K, V> extends PersistentMapIterator<K, V, Map.Entry<? extends K, ? extends V>> {

    public PersistentEntriesIterator(
            TrieNode trieNode,
            TrieNodeIterator[] trieNodeIteratorArr) {
        super(trieNode, trieNodeIteratorArr);
    }
}
