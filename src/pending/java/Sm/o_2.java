/*
 * Keeps one shared instance and one static descriptor, so getDescriptor on any instance returns
 * the same m_2 object.
 */
package Sm;

import kotlin.PublishedApi;

/**
 * Singleton serializer for kotlin.String, exposing a fixed descriptor.
 */
@PublishedApi
public final class o_2 implements kotlinx.serialization.KSerializer<String> {
    public static final o_2 a = new o_2();
    /**
     * The descriptor is primitive, with kind STRING.
     */
    public static final m_2 b = new m_2("kotlin.String", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return b;
    }
}
