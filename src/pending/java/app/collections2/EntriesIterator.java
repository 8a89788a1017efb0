/*
 * Walks a flat buffer two slots at a time, returning each key with the value after it as a
 * MapEntry.
 */
package app.collections2;

public final class EntriesIterator<K, V> extends TrieNodeIterator {

    @Override
    public final Object next() {
        int position = this.index;
        this.index = position + 2;
        Object[] buffer = this.buffer;
        return new MapEntry<>(buffer[position], buffer[position + 1]);
    }
}
