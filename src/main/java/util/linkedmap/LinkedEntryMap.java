package util.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Map built on a doubly linked list of nodes that keeps insertion order.
 * <p>
 * Entries may be removed while the map is being iterated: every iterator
 * registers as a {@link RemoveListener} and adjusts its position when a node
 * it would visit is removed.
 */
public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Immutable entry that is also a node of the linked list.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;

        public Node<K, V> prev;

        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V newValue) {
            // Immutable: cannot be changed
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            // The XOR of the key and value hashes, as for Map.Entry. For example, hashes 5 and 3
            // give 6. A null key or value throws NullPointerException here and in equals.
            return getKey().hashCode() ^ getValue().hashCode();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object other) {
            if (other == this)
                return true;
            else if (other instanceof Node) {
                Node<?, ?> node = (Node<?, ?>) other;
                // Only other Node instances can be equal; any other Map.Entry gives false.
                return getKey().equals(node.getKey()) && getValue().equals(node.getValue());
            } else {
                return false;
            }
        }
    }

    /**
     * Listener informed when a node is removed from the map.
     * It is called before the node is detached.
     */
    public static abstract class RemoveListener<K, V> {
        /**
         * This method is called when a node is about to be removed.
         *
         * @param node The node that is about to be removed, its links are not yet changed.
         */
        public abstract void onRemove(Node<K, V> node);
    }

    /**
     * Remove listeners, held weakly.
     */
    public final WeakHashMap<RemoveListener<K, V>, Boolean> removeListeners = new WeakHashMap<>();

    /**
     * First node, or `null` when the map is empty.
     */
    public Node<K, V> head = null;

    /**
     * Last node, or `null` when the map is empty.
     */
    public Node<K, V> tail = null;

    /**
     * The size of the map, that is the number of entries.
     */
    public int size = 0;

    /**
     * Creates an empty linked map.
     */
    public LinkedEntryMap() {
    }

    /**
     * Finds a node for the given key.
     *
     * @param key The key.
     *
     * @return The node, or `null` if there is none.
     */
    public Node<K, V> findNode(K key) {
        // Linear walk from head. Each stored key is compared with stored.equals(key), so a stored
        // null key makes lookups that reach it throw.
        Node<K, V> node = head;

        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }

        return node;
    }

    /**
     * Appends a `(key, value)` pair unless the key is already present.
     *
     * @param key   A map `key`.
     * @param value A map `value`.
     *
     * @return The value already associated with `key`, or `null` if the pair was added.
     */
    public V put(K key, V value) {
        // A duplicate key changes nothing and returns the existing value; put never overwrites.
        Node<K, V> oldValue = findNode(key);

        if (oldValue != null) { // key exist
            return oldValue.value;
        }

        Node<K, V> newNode = new Node<>(key, value);

        ++size;
        if (tail == null) {
            // Empty, first node become both head and end
            head = newNode;
            tail = newNode;

        } else {
            newNode.prev = tail;
            tail.next = newNode;
            tail = newNode;
        }

        return null;
    }

    /**
     * Removes a node for the given key.
     *
     * @param key The key.
     *
     * @return The value associated, or `null` if the key is absent.
     */
    public V remove(K key) {
        Node<K, V> node = findNode(key);

        if (node == null) {
            return null;
        }

        // size is lowered before any listener runs, so listeners see the new count.
        --size;

        // Inform remove listeners
        WeakHashMap<RemoveListener<K, V>, Boolean> listeners = removeListeners;

        // Listeners run while the node still has its prev and next links, so iterators can step
        // around it.
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> removeListener : listeners.keySet()) {
                removeListener.onRemove(node);
            }
        }

        // Fix links
        Node<K, V> prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            // The removed node was head; its successor becomes the new head, or null if the map is
            // now empty.
            head = node.next;
        }

        Node<K, V> next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            // The removed node was tail; its predecessor becomes the new tail.
            tail = prev;
        }

        // Clearing the links means a node held elsewhere no longer reaches the list.
        node.prev = node.next = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedEntryMap)) {
            return false;
        }

        LinkedEntryMap<?, ?> otherMap = ((LinkedEntryMap<?, ?>) other);

        // Maps of different size fail here without iterating.
        if (size != otherMap.size) {
            return false;
        }

        // Each iterator() call registers a listener; the registrations are held weakly and drop
        // out once the iterators are unreachable.
        Iterator<Map.Entry<K, V>> itThis = iterator();
        Iterator<?> itOther = otherMap.iterator();

        // Compare entry by entry in iteration order
        while (itThis.hasNext() && itOther.hasNext()) {
            Object e1 = itThis.next();
            Object e2 = itOther.next();

            // Entries are compared in order, so the same pairs inserted in a different order are
            // not equal.
            if (e1 == null && e2 != null || e1 != null && !e1.equals(e2)) {
                return false;
            }
        }

        // Equal only if both iterators run out at the same time.
        return !(itThis.hasNext() || itOther.hasNext());
    }

    @Override
    public final int hashCode() {
        // The sum of entry hashes, independent of order. For example, entries hashing 6 and 10
        // give 16, and an empty map gives 0.
        int accumulator = 0;

        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> element = it.next();
            accumulator += element.hashCode();
        }

        return accumulator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The range is fixed to head..tail at creation; entries put afterwards lie past last and
        // are not visited. An empty map yields an iterator with nothing to return.
        ForwardIterator<K, V> fIt = new ForwardIterator<>(head, tail);

        // Registration lets removals during iteration adjust this iterator's position.
        removeListeners.put(fIt, false);

        return fIt;
    }
    /**
     * Iterator that follows the `next` links from the first to the last node.
     */
    public static final class ForwardIterator<K, V> extends LinkedIterator<K, V> {

        /**
         * Creates a new iterator from the given [first] to [last] nodes.
         * The two nodes are included in iteration.
         *
         * @param first The first node included in iteration.
         * @param last  The last node included in iteration.
         */
        public ForwardIterator(Node<K, V> first, Node<K, V> last) {
            super(first, last);
        }

        /**
         * Forward direction: the opposite link is next and the adjacent link is prev.
         */
        @Override
        public LinkedEntryMap.Node<K, V> getOppositeLink(LinkedEntryMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public LinkedEntryMap.Node<K, V> getAdjacentLink(LinkedEntryMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterator that follows the `prev` links from the first to the last node.
     *
     * @param <K> The key type.
     * @param <V> The value type.
     */
    public static final class ReverseIterator<K, V> extends LinkedIterator<K, V> {

        /**
         * Creates a new iterator from the given [first] to [last] nodes.
         * The two nodes are included in iteration.
         *
         * @param first The first node included in iteration.
         * @param last  The last node included in iteration.
         */
        public ReverseIterator(Node<K, V> first, Node<K, V> last) {
            super(first, last);
        }

        /**
         * Reverse direction: the opposite link is prev and the adjacent link is next.
         */
        @Override
        public LinkedEntryMap.Node<K, V> getOppositeLink(LinkedEntryMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public LinkedEntryMap.Node<K, V> getAdjacentLink(LinkedEntryMap.Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Iterator over a range of nodes that stays consistent when nodes of
     * that range are removed while iterating.
     */
    public static abstract class LinkedIterator<K, V> extends RemoveListener<K, V> implements Iterator<Map.Entry<K, V>> {

        /**
         * Last node of the range, or `null` when nothing is left.
         */
        public Node<K, V> last;

        /**
         * Node returned by the next call to [next], or `null` when nothing is left.
         */
        public Node<K, V> next;

        /**
         * Creates a new iterator from the given [first] to [last] nodes.
         * The two nodes are included in iteration.
         *
         * @param first The first node included in iteration.
         * @param last  The last node included in iteration.
         */
        public LinkedIterator(Node<K, V> first, Node<K, V> last) {
            // Both ends are inclusive; first and last must bound a reachable range in the
            // direction of iteration.
            this.last = last;
            next = first;
        }

        @Override
        public final void onRemove(Node<K, V> element) {
            // The only remaining node is removed
            if (last == element && element == next) {
                next = last = null;
                return;
            }

            if (last == element) {
                // the range now ends one step earlier
                last = getAdjacentLink(last);
            }

            // Removing the node due next advances past it. Iteration ends if that node was last,
            // or if last is null because the range emptied. For example, with range A..C, next =
            // B, removing B gives next = C.
            if (next == element) {
                next = next == last || last == null ? null : getOppositeLink(next);
            }
        }

        @Override
        public final boolean hasNext() {
            return next != null;
        }

        /**
         * @return An element.
         */
        @Override
        public final Map.Entry<K, V> next() {
            Node<K, V> result = next;
            // Stops after returning last. Once last is null, nothing more is returned.
            next = result == last || last == null
                    ? null
                    : getOppositeLink(result);
            return result;
        }

        /**
         * Gets the node after [node] in the direction of iteration.
         *
         * @param node node
         *
         * @return following node
         */
        public abstract LinkedEntryMap.Node<K, V> getOppositeLink(Node<K, V> node);

        /**
         * Gets the node before [node] in the direction of iteration.
         *
         * @param node node
         *
         * @return preceding node
         */
        public abstract LinkedEntryMap.Node<K, V> getAdjacentLink(Node<K, V> node);
    }
    /**
     * Iterator that follows the live `next` links, so it also visits
     * entries added after it was created.
     */
    public final class SnapshotIterator extends RemoveListener<K, V>
            implements Iterator<Map.Entry<K, V>> {

        /**
         * The node returned last, or `null` before the first call.
         */
        public Node<K, V> current;

        /**
         * {@code true} while [next] has not yet returned the head node.
         */
        public boolean first = true;

        @Override
        public final boolean hasNext() {
            // Before the first call this checks head. Afterwards it reads current.next live, so
            // entries put later are still returned.
            return first ? head != null : current != null && current.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (first) {
                first = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public final void onRemove(Node<K, V> node) {
            // When the returned node is removed, step back to its prev so that current.next still
            // leads to the successor. With no prev, first is set again and iteration restarts from
            // head.
            if (node == current) {
                current = current.prev;
                first = current == null;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // The output looks like [a=1, b=2]; an empty map gives [].
        StringBuilder sb = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();

        while (it.hasNext()) {
            Map.Entry<K, V> element = it.next();
            sb.append(element.toString());

            // The separator goes only between entries, never after the last one.
            if (it.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.append("]").toString();
    }
}
