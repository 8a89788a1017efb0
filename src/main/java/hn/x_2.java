/*
 * Holds a single shared java.util.logging Logger in a public static final field.
 */
package hn;

import java.util.logging.Logger;

public final class x_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
