package Sm;

/**
 * Base type for serializers in this package; adds nothing to Pm.a_2.
 */
public abstract class a_2<T> implements Pm.a_2<T> {
}
