/*
 * Holds one static, mutable a_2 reference plus a shared instance.
 */
package app.session;

import mn.a_2;

public final class SessionHolder {
    public static a_2 sessionComponent;


    public static final SessionHolder INSTANCE = new SessionHolder();
}
