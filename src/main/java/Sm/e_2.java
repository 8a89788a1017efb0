/*
 * Converts a list of serial descriptors into an array. A null or empty list maps to one shared
 * empty array, so the result is never null.
 */
package Sm;

import java.util.List;

public final class e_2 {
    /**
     * Shared zero-length array returned for every null or empty input, so those calls never build
     * a new array.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor[] a = new kotlinx.serialization.descriptors.SerialDescriptor[0];

    public static final kotlinx.serialization.descriptors.SerialDescriptor[] a(List<? extends kotlinx.serialization.descriptors.SerialDescriptor> list) {
        if (list == null || list.isEmpty()) {
            list = null;
        }
        kotlinx.serialization.descriptors.SerialDescriptor[] result;
        if (list != null) {
            result = list.toArray(new kotlinx.serialization.descriptors.SerialDescriptor[0]);
        } else {
            result = null;
        }
        if (result == null) {
            result = a;
        }
        return result;
    }
}
