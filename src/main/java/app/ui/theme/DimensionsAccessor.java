/*
 * Holds a single Dimensions instance, created once when this class initializes.
 */
package app.ui.theme;

public final class DimensionsAccessor {

    public static final Dimensions instance = new Dimensions();
}
