package Sm;

/**
 * Base type for serializers in this package; adds nothing to kotlinx.serialization.KSerializer.
 */
public abstract class a_2<T> implements kotlinx.serialization.KSerializer<T> {
}
