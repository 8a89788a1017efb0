/*
 * Zero default-capacity constant, set while a ScatterMapInitializer is constructed with argument
 * 0.
 */
package collection.scatter;

public final class ScatterDefaults {
    public static final int defaultCapacity;

    static {
        defaultCapacity = 0;
        new ScatterMapInitializer<>(0);
    }
}
