/*
 * A KSerializer that also exposes a further array of serializers through a().
 */
package Sm;

public interface c_2<T> extends kotlinx.serialization.KSerializer<T> {
    kotlinx.serialization.KSerializer<?>[] a();
}
