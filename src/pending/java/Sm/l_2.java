package Sm;

import kotlin.jvm.JvmField;

/**
 * Shared empty serializer array, so callers need not allocate one per use.
 */
public final class l_2 {
    @JvmField
    public static final Pm.a_2<?>[] a = new Pm.a_2[0];
}
