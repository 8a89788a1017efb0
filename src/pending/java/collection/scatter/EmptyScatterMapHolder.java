/*
 * A single shared ObjectScatterMap, built with constructor argument 0 when the class loads.
 */
package collection.scatter;

public final class EmptyScatterMapHolder {
    public static final ObjectScatterMap<Object> emptyMap = new ObjectScatterMap<>(0);
}
