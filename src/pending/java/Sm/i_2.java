/*
 * Reads the descriptor array from r's Lazy field j, which forces its initialization, then returns
 * k_2.a applied to r and that array.
 */
package Sm;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final j r;

    public i_2(j r) {
        this.r = r;
    }

    @Override
    public final Object invoke() {
        j descriptor = this.r;
        return k_2.a(descriptor, (kotlinx.serialization.descriptors.SerialDescriptor[]) ((Lazy) descriptor.j).getValue());
    }
}
