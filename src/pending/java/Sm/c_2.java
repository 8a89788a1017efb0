package Sm;

/**
 * Serializer that also reports the nested serializers it depends on.
 */
public interface c_2<T> extends Pm.a_2<T> {
    Pm.a_2<?>[] a();
}
