/*
 * Constant zero, set after reading EmptyIntArrayHolder, which forces that class's initialization.
 */
package collection.scatter;

public final class EmptyIntHolder {
    public static final int emptyInt;

    static {
        int[] emptyArray = EmptyIntArrayHolder.emptyIntArray;
        emptyInt = 0;
    }
}
