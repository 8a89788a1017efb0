package app.ui.theme;

import androidx.compose.runtime.b_2;

import Y8.AppColors;

import kotlin.jvm.JvmName;

/**
 * Each getter reads the current value of one AppTheme CompositionLocal and casts it. The
 * provider's value is used when nothing is supplied above.
 */
public final class ThemeLocalAccessors {

    @JvmName(name = "getLocalColors")
    public static AppColors getLocalColors(b_2 composer) {
        return (AppColors) composer.w(AppTheme.lightColorsLocal);
    }

    @JvmName(name = "getLocalIcons")
    public static ListIcons getLocalIcons(b_2 composer) {
        // The cast assumes iconsLocal holds a ListIcons. Supplying another type makes this throw
        // ClassCastException.
        return (ListIcons) composer.w(AppTheme.iconsLocal);
    }

    @JvmName(name = "getLocalDimensions")
    public static Dimensions getLocalDimensions(b_2 composer) {
        return (Dimensions) composer.w(AppTheme.dimensionsLocal);
    }

    @JvmName(name = "getLocalShapes")
    public static ThemeTextStyles getLocalShapes(b_2 composer) {
        // The name says shapes, but the value is read from shapesLocal and cast to
        // ThemeTextStyles.
        return (ThemeTextStyles) composer.w(AppTheme.shapesLocal);
    }
}
