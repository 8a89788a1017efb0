/*
 * Gives one shared, stateless instance through a public static field.
 */
package app.net.http2;

import kotlin.jvm.JvmField;

public final class Http2Noop {

    @JvmField
    public static final Http2Noop instance = new Http2Noop();
}
