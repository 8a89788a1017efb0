package Sm;

import java.util.List;

/**
 * Normalises a possibly null or empty list into an array and never returns null.
 */
public final class e_2 {
    public static final Rm.e_2[] a = new Rm.e_2[0];

    public static final Rm.e_2[] a(List<? extends Rm.e_2> list) {
        // Null and empty both map to the shared empty array, so callers get one reused instance.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        Rm.e_2[] result;
        if (list != null) {
            result = list.toArray(new Rm.e_2[0]);
        } else {
            result = null;
        }
        if (result == null) {
            result = a;
        }
        return result;
    }
}
