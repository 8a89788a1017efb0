/*
 * Holds one shared instance of a class with no fields or methods.
 */
package app.net2;

import kotlin.jvm.JvmField;

public final class DefaultsHolder {
    @JvmField
    public static final DefaultsHolder instance = new DefaultsHolder();

}
