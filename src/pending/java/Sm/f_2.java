/*
 * Maps an Integer index to e[index], a colon and a space, then g(index).a(), all taken from the
 * held j.
 */
package Sm;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final j r;

    public f_2(j r) {
        this.r = r;
    }

    @Override
    public final Object invoke(Object o) {
        int index = (Integer) o;
        j descriptor = this.r;
        return descriptor.e[index] + ": " + descriptor.g(index).a();
    }
}
