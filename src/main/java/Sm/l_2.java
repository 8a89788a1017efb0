/*
 * Holds one shared empty KSerializer array as a plain static field.
 */
package Sm;

import kotlin.jvm.JvmField;

public final class l_2 {
    @JvmField
    public static final kotlinx.serialization.KSerializer<?>[] a = new kotlinx.serialization.KSerializer[0];
}
