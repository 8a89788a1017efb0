/*
 * Reads the theme's current colors, list icons, dimensions and text styles from the composition.
 * Each method consumes the matching composition local declared on AppTheme and casts the result to
 * its type. Calls must run during composition with the Composer of that pass.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;

import Y8.AppColors;

import kotlin.jvm.JvmName;

public final class ThemeLocalAccessors {

    @JvmName(name = "getLocalColors")
    public static AppColors getLocalColors(Composer composer) {
        return (AppColors) composer.consume(AppTheme.lightColorsLocal);
    }

    @JvmName(name = "getLocalIcons")
    public static ListIcons getLocalIcons(Composer composer) {
        return (ListIcons) composer.consume(AppTheme.iconsLocal);
    }

    @JvmName(name = "getLocalDimensions")
    public static Dimensions getLocalDimensions(Composer composer) {
        return (Dimensions) composer.consume(AppTheme.dimensionsLocal);
    }

    /**
     * Yields the ThemeTextStyles value held in shapesLocal; the cast fails if another type was
     * provided.
     */
    @JvmName(name = "getLocalShapes")
    public static ThemeTextStyles getLocalShapes(Composer composer) {
        return (ThemeTextStyles) composer.consume(AppTheme.shapesLocal);
    }
}
