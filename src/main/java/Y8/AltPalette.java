/*
 * Holds one shared AltPaletteImpl instance, created when the class is initialized.
 */
package Y8;

public final class AltPalette {
    public static final AltPaletteImpl instance = new AltPaletteImpl();
}
