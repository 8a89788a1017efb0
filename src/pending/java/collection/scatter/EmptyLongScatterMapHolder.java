/*
 * A single shared LongScatterMap, built with constructor argument 0 when the class loads.
 */
package collection.scatter;

public final class EmptyLongScatterMapHolder {
    public static final LongScatterMap emptyMap = new LongScatterMap<>(0);
}
