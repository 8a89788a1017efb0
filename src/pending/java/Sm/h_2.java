/*
 * Always yields the shared empty descriptor array: a non-null b gives an empty list and a null b
 * gives null, and e_2.a maps both to it.
 */
package Sm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public final j r;

    public h_2(j r) {
        this.r = r;
    }

    @Override
    public final Object invoke() {
        List<kotlinx.serialization.descriptors.SerialDescriptor> list;
        if (r.b != null) {
            list = new ArrayList<>(0);
        } else {
            list = null;
        }
        return e_2.a(list);
    }
}
