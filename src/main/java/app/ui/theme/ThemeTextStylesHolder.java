/*
 * Exposes one shared ThemeTextStyles instance through a public static field.
 */
package app.ui.theme;

public final class ThemeTextStylesHolder {

    public static final ThemeTextStyles textStyles = new ThemeTextStyles();
}
