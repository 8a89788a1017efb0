package flow.internal;

import Jm.w_2;

import kotlin.jvm.JvmField;

/**
 * Each sentinel is created once at class load and shared as a single instance.
 */
public final class SentinelValues {

    // Sentinel value representing null.
    @JvmField
    public static final w_2 NULL_SENTINEL = new w_2("NULL");

    // Sentinel value marking a value that is not set yet.
    @JvmField
    public static final w_2 UNINITIALIZED_SENTINEL = new w_2("UNINITIALIZED");

}
