/*
 * Key iterator over a persistent map, forwarding the root node and trie node iterators to the
 * base.
 */
package app.collections2;

public final class PersistentKeysIterator<K, V> extends PersistentMapIterator<K, V, K> {

    public PersistentKeysIterator(
            TrieNode trieNode,
            TrieNodeIterator[] trieNodeIteratorArr) {
        super(trieNode, trieNodeIteratorArr);
    }
}
