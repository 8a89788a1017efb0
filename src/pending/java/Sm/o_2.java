package Sm;

import kotlin.PublishedApi;

/**
 * Singleton serializer for kotlin.String, exposing a fixed descriptor.
 */
@PublishedApi
public final class o_2 implements Pm.a_2<String> {
    public static final o_2 a = new o_2();
    public static final m_2 b = new m_2("kotlin.String", Rm.d_2.a_2.a);

    @Override
    public final Rm.e_2 b() {
        return b;
    }
}
