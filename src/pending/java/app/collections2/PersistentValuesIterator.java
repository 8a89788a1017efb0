/*
 * Value iterator over a persistent map, forwarding the root node and trie node iterators to the
 * base.
 */
package app.collections2;

public final class PersistentValuesIterator<K, V> extends PersistentMapIterator<K, V, V> {

    public PersistentValuesIterator(
            TrieNode trieNode,
            TrieNodeIterator[] trieNodeIteratorArr) {
        super(trieNode, trieNodeIteratorArr);
    }
}
