/*
 * The static setup builds a DefaultScatterMap sized for zero entries. It gives the map control
 * metadata with a sentinel byte and a float value array, then publishes a shared zero-length float
 * array.
 */
package collection.scatter;

import util.collections.ByteArraysKt;

public final class EmptyFloatArrayHolder {
    public static final float[] emptyFloats;

    static {
        ScatterMapBase scatterMap = new DefaultScatterMap();
        int capacityForSize = ScatterMath.capacityForSize(0);
        int capacity;
        if (capacityForSize > 0) {
            // Capacity has a floor of 7 whenever capacityForSize(0) is positive and stays 0
            // otherwise.
            capacity = Math.max(7, ScatterMath.log2Ceil(capacityForSize));
        } else {
            capacity = 0;
        }
        scatterMap.capacity = capacity;
        long[] metadata;
        if (capacity == 0) {
            metadata = ScatterMath.emptyMetadata;
        } else {
            // For example, capacity 7 gives (22 & ~7) >> 3 = 2 words, which cover the slot bytes,
            // the sentinel and the mirrored bytes.
            metadata = new long[(capacity + 15 & ~7) >> 3];
            ByteArraysKt.fill(metadata);
        }
        scatterMap.metadata = metadata;
        // mark the sentinel slot at the end of the control bytes
        int sentinelGroup = capacity >> 3;
        long group = metadata[sentinelGroup];
        // capacity & 7 picks the byte within the word, and << 3 turns that into a bit shift; for
        // example, capacity 7 sets bits 56–63 of word 0.
        long sentinelMask = 255L << ((capacity & 7) << 3);
        metadata[sentinelGroup] = group & ~sentinelMask | sentinelMask;
        scatterMap.values = new float[capacity];
        emptyFloats = new float[0];
    }
}
