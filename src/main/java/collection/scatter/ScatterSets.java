/*
 * Exposes a zero default-capacity constant and a factory that returns a new, empty mutable scatter
 * set on every call.
 */
package collection.scatter;

import androidx.collection.MutableScatterSet;

public final class ScatterSets {
    public static final int defaultCapacity;

    static {
        defaultCapacity = 0;
        new MutableScatterSet<>(0);
    }

    public static final <E> MutableScatterSet<E> mutableScatterSetOf() {
        return new MutableScatterSet<>();
    }
}
