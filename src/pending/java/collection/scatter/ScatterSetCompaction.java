/*
 * Removes tombstone entries from a scatter set by moving live entries and their hashes toward the
 * front of the parallel arrays, then records the new count and clears needsCompaction.
 */
package collection.scatter;

public final class ScatterSetCompaction {
    public static final Object tombstone = new Object();

    public static final void removeTombstones(ScatterSetStorage scatterSetStorage) {
        int size = scatterSetStorage.elementCount;
        int[] hashes = scatterSetStorage.hashes;
        Object[] elements = scatterSetStorage.elements;
        int target = 0;
        // The shift keeps live entries in their original order; for example, elements [a, T, b]
        // become [a, b] with a count of 2.
        for (int source = 0; source < size; source++) {
            Object element = elements[source];
            if (element != tombstone) {
                if (source != target) {
                    hashes[target] = hashes[source];
                    elements[target] = element;
                    // The moved-from element slot is nulled, so the array no longer holds that
                    // reference twice.
                    elements[source] = null;
                }
                target++;
            }
        }
        scatterSetStorage.needsCompaction = false;
        scatterSetStorage.elementCount = target;
    }
}
