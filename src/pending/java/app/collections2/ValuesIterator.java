/*
 * Returns the value slot after each key in the flat buffer, advancing two slots per call.
 */
package app.collections2;

public final class ValuesIterator<K, V> extends TrieNodeIterator<K, V, V> {

    @Override
    public final V next() {
        int position = this.index;
        this.index = position + 2;
        return (V) this.buffer[position + 1];
    }
}
