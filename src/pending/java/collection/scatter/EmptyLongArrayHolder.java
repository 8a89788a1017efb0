/*
 * Publishes a shared zero-length long array after constructing a LongArrayInitializer with
 * argument 0.
 */
package collection.scatter;

public final class EmptyLongArrayHolder {
    public static final long[] emptyLongArray;

    static {
        new LongArrayInitializer(0);
        emptyLongArray = new long[0];
    }
}
