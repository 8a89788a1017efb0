package util.linkedmap;

import java.util.HashMap;

/**
 * A {@link LinkedEntryMap} that finds its nodes through a {@link HashMap}
 * instead of walking the linked list.
 */
public final class HashLinkedMap<K, V> extends LinkedEntryMap<K, V> {

    /**
     * Map used to speed up the find operations.
     */
    public final HashMap<K, Node<K, V>> map;

    /**
     * Creates an empty linked map.
     */
    public HashLinkedMap() {
        map = new HashMap<>();
    }

    @Override
    public Node<K, V> findNode(K key) {
        // Constant-time lookup. It matches the list walk only while map holds exactly the nodes
        // that are linked.
        return map.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V put(K key, V value) {
        // For an existing key, the stored value is kept and returned and is never replaced.
        Node<K, V> node = findNode(key);
        if (node != null) {
            // key exist
            return node.value;
        }

        HashMap<K, Node<K, V>> map = this.map;
        // The node is registered in map after linking, so findNode sees every linked node.
        node = new Node<>(key, value);

        // same linking as in LinkedEntryMap.put, plus registering the node in the map
        ++size;
        if (tail == null) {
            // Empty map, first node becomes both head and tail
            head = node;
            tail = node;
        } else {
            node.prev = tail;
            tail.next = node;
            tail = node;
        }

        // load key and node for fast find operation
        map.put(key, node);

        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove locates the node through findNode, which reads map. The key must therefore
        // leave map only afterwards.
        V value = super.remove(key);
        map.remove(key);
        return value;
    }
}
