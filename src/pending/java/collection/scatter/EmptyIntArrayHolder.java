/*
 * Publishes a shared zero-length int array after constructing an IntArrayInitializer with argument
 * 0.
 */
package collection.scatter;

public final class EmptyIntArrayHolder {
    public static final int[] emptyIntArray;

    static {
        new IntArrayInitializer(0);
        emptyIntArray = new int[0];
    }
}
