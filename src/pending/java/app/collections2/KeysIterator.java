/*
 * Returns each key from the flat buffer, stepping two slots to skip its value.
 */
package app.collections2;

public final class KeysIterator<K, V> extends TrieNodeIterator<K, V, K> {

    @Override
    public final K next() {
        int position = this.index;
        this.index = position + 2;
        return (K) this.buffer[position];
    }
}
