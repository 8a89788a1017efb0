/*
 * Captures every argument of one AppTheme.AppThemeContent call so the call can be replayed later
 * as a two-argument function of a Composer and an int. Each invoke forwards the stored values
 * unchanged, together with the Composer it receives, and returns Unit.
 */
package app.ui.theme;

import Y8.AltPaletteImpl;
import Y8.DefaultPalette;

import app.ui.button.ButtonStyleFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import contentcolor.ContentColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentLambda implements Function2 {

    /**
     * All fields are final and set once in the constructor, so every invoke replays identical
     * theme values.
     */
    public final boolean isDarkTheme;
    public final AltPaletteImpl lightScheme;
    public final DefaultPalette darkScheme;
    public final AuthApiDataSourceV1Impl shapes;
    public final ThemeTextStyles typography;
    public final Dimensions dimensions;
    public final ListIcons icons;
    public final ToolbarIcons toolbarIcons;
    public final ButtonStyleFactory elevation;
    public final ContentColors contentColors;
    public final ComposableLambdaImpl content;

    public ThemedContentLambda(boolean z, AltPaletteImpl altPaletteImpl, DefaultPalette defaultPalette, AuthApiDataSourceV1Impl authApiDataSourceV1Impl, ThemeTextStyles themeTextStyles, Dimensions dimensions, ListIcons listIcons, ToolbarIcons toolbarIcons, ButtonStyleFactory buttonStyleFactory, ContentColors contentColors, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.isDarkTheme = z;
        this.lightScheme = altPaletteImpl;
        this.darkScheme = defaultPalette;
        this.shapes = authApiDataSourceV1Impl;
        this.typography = themeTextStyles;
        this.dimensions = dimensions;
        this.icons = listIcons;
        this.toolbarIcons = toolbarIcons;
        this.elevation = buttonStyleFactory;
        this.contentColors = contentColors;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other object makes this cast throw
        // ClassCastException.
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from a fixed constant run through updateChangedFlags, not from
        // the int passed to invoke.
        int other2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the constructor's order, with the Composer and flags last.
        AppTheme.AppThemeContent(this.isDarkTheme, this.lightScheme, this.darkScheme, this.shapes, this.typography, this.dimensions, this.icons, this.toolbarIcons, this.elevation, this.contentColors, this.content, other, other2);
        return Unit.INSTANCE;
    }
}
