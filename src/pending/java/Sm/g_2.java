/*
 * Returns the serializer array from r.b's a(), or the shared empty array when b is null.
 */
package Sm;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final j r;

    public g_2(j r) {
        this.r = r;
    }

    @Override
    public final Object invoke() {
        c_2 serializer = r.b;
        return serializer != null ? serializer.a() : l_2.a;
    }
}
