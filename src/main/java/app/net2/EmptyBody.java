/*
 * Exposes one shared anonymous instance of an otherwise empty abstract class.
 */
package app.net2;

import kotlin.jvm.JvmField;

public abstract class EmptyBody {
    @JvmField
    public static final EmptyBody instance = new EmptyBody() {
    };
}
