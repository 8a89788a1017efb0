/*
 * Helpers for flat arrays in which each key is followed by its value in the next slot, plus
 * extraction of 5-bit hash segments.
 */
package app.collections2;

import arrayutil.ArrayCopies;

public final class ArrayUtils {

    // Returns a copy with a key-value pair inserted at position.
    public static final Object[] insertEntry(Object[] array, int position, Object key, Object value) {
        // Two slots longer to fit the new key and value; entries from position on move two slots
        // right.
        Object[] result = new Object[array.length + 2];
        ArrayCopies.copyIntoWithDefaults(0, position, 6, array, result);
        ArrayCopies.copyInto(position + 2, position, array.length, array, result);
        result[position] = key;
        result[position + 1] = value;
        return result;
    }

    /**
     * Takes the 5 bits at shift; for example, hash 416 with shift 5 gives (416 >> 5) & 31 = 13.
     */
    public static final int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    // Returns a copy without the key-value pair at position.
    public static final Object[] removeEntry(int position, Object[] array) {
        // Two slots shorter; an array with fewer than two slots gives a negative size and throws
        // NegativeArraySizeException.
        Object[] result = new Object[array.length - 2];
        ArrayCopies.copyIntoWithDefaults(0, position, 6, array, result);
        // Entries after the removed pair move two slots left to close the gap.
        ArrayCopies.copyInto(position, position + 2, array.length, array, result);
        return result;
    }
}
