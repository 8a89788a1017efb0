/*
 * Holds one shared DefaultPalette instance, created when the class is initialized.
 */
package Y8;

public final class Palette {
    public static final DefaultPalette instance = new DefaultPalette();
}
