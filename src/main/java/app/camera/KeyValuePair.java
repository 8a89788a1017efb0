/*
 * Holds two untyped references, a key and a value, fixed once at construction.
 */
package app.camera;

public final class KeyValuePair {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
