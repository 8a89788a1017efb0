/*
 * Iterates the hashAt values of a scatter set for indices 0 up to size(), calling size() again on
 * every hasNext call.
 */
package collection.scatter;

import kotlin.collections.IntIterator;

public final class ScatterSetIterator extends IntIterator {
    public int index;
    public final ScatterSetStorage<Object> set;

    public ScatterSetIterator(ScatterSetStorage<Object> scatterSetStorage) {
        this.set = scatterSetStorage;
    }

    @Override
    public final int nextInt() {
        // The post-increment returns the current index and advances for the next call; nothing
        // here checks hasNext first.
        int current = this.index++;
        return this.set.hashAt(current);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.set.size();
    }
}
