/*
 * A single shared zero-length Object array, created when the class loads.
 */
package collection.scatter;

public final class EmptyObjectArrayHolder {
    public static final Object[] emptyArray = new Object[0];
}
