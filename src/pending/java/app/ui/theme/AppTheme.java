package app.ui.theme;

import Y8.AltPalette;
import Y8.AltPaletteImpl;
import Y8.AppColors;
import Y8.DefaultPalette;
import Y8.Palette;

import android.content.res.Configuration;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.button.ButtonStyleFactory;
import app.ui.button.ButtonStyleHolder;

import contentcolor.ContentColors;
import contentcolor.DefaultContentColors;

import graphics.Color2;

import lambdas.ComposableLambdas;

import material.ChipState;
import material.Typography;

import text.TextStyleSpec;

import units.DimensionUnits;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

public final class AppTheme {

    // ── CompositionLocals — Theme data accessors ────

    public static final CompositionLocal lightColorsLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new LightColorSchemeProvider());
    public static final CompositionLocal shapesLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ShapesProvider());
    public static final CompositionLocal dimensionsLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new DimensionsProvider());
    public static final CompositionLocal iconsLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new IconsProvider());

    public static final CompositionLocal toolbarIconsLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ToolbarIconsProvider());
    public static final CompositionLocal elevationLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ElevationProvider());
    public static final CompositionLocal themeMetadataLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ThemeMetadataProvider());

    public static final CompositionLocal contentColorLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new ContentColorStateProvider());

    public static final Typography shapesValue;

    public static final ChipState typographyValue;

    static {
        // Every color slot gets the same value.
        long color;
        // All 36 color slots are Color2.unspecified, so the preview relies on colors supplied
        // elsewhere.
        shapesValue = new Typography(color = Color2.unspecified, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color, color,
                color, color, color, color, color, color, color, color, color, color, color, color, color, color);
        // Every style is the default style with the same size override.
        TextStyleSpec style;
        // Mask 16777213 is passed with each copy, and every one of the 15 styles gets size
        // fromInt(48).
        typographyValue = new ChipState(TextStyleSpec.copy(style = TextStyleSpec.DEFAULT, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213),
                TextStyleSpec.copy(style, 0L, DimensionUnits.fromInt(48), null, null, 0L, null, 0L, null, null, 16777213));
    }

    /**
     * Skips only when the flags report no change ((i & 3) == 2) and the composer allows skipping.
     * Otherwise it runs the material theme with the fixed values.
     */
    public static final void ThemePreview(final ComposableLambdaImpl content, Composer composer, final int i) {
        Composer composerV = composer.startRestartGroup(-786578854);
        if ((i & 3) != 2 || !composerV.getSkipping()) {
            MaterialThemeKt.a(shapesValue, null, typographyValue, content, composerV, 3462);
        } else {
            composerV.skipToGroupEnd();
        }
        // The restart scope is registered on both the skip and run paths, so a later recompose can
        // call back in.
        ScopeUpdateScope recomposeScopeW = composerV.endRestartGroup();
        if (recomposeScopeW != null) {
            recomposeScopeW.updateScope(new ThemedPreviewLambda(content, i));
        }
    }

    // ── Core theme composable ───────────────────────

    public static final void AppThemeContent(boolean z, AltPaletteImpl altPaletteImpl, DefaultPalette defaultPalette, AuthApiDataSourceV1Impl authApiDataSourceV1Impl, ThemeTextStyles themeTextStyles, Dimensions dimensions, ListIcons listIcons, ToolbarIcons toolbarIcons, ButtonStyleFactory buttonStyleFactory, ContentColors contentColors, final ComposableLambdaImpl content, Composer composer, final int i) {
        Composer composerV = composer.startRestartGroup(-353361131);
        // 0x16db6db2 and 0x12492493 combine the per-argument change bits. The check passes only
        // when no argument is reported changed and skipping is allowed.
        if (((i | 0x16db6db2) & 0x12492493) == 306783378 && composerV.getSkipping()) {
            composerV.skipToGroupEnd();
        } else {
            composerV.startDefaults();
            // Bit 1 marks that defaults were given. If the composer is not inserting new content,
            // the stored values are reused and this block is skipped.
            if ((i & 1) != 0 && !composerV.getDefaultsInvalid()) {
                composerV.skipToGroupEnd();
            } else {
                // Default arguments: dark mode follows the system night mode.
                Configuration configuration = (Configuration) composerV.consume(AndroidCompositionLocals_androidKt.a);
                // A UI mode night mask of 48 equal to 32 means night mode is on.
                if ((configuration.uiMode & 48) == 32) {
                    z = true;
                } else {
                    z = false;
                }
                altPaletteImpl = AltPalette.instance;
                defaultPalette = Palette.instance;
                authApiDataSourceV1Impl = FragmentNavCallback.instance;
                themeTextStyles = LocationManagerDefinition.instance;
                dimensions = DimensionsAccessor.instance;
                listIcons = ListIconsAccessor.instance;
                toolbarIcons = ToolbarIconsAccessor.instance;
                buttonStyleFactory = ButtonStyleHolder.instance;
                composerV.startReplaceGroup(1748186204);
                // Dark uses defaultPalette and light uses altPaletteImpl; this choice is repeated
                // at the call to ThemePreview.
                AppColors appColors = z ? defaultPalette : altPaletteImpl;
                long jD = appColors.getBackgroundColor();
                long jR = appColors.getContentColor();
                composerV.startReplaceGroup(2037975052);
                composerV.startReplaceGroup(-126430542);
                // The remembered content colors are rebuilt only when the background or content
                // color changes, or on the first composition.
                boolean changed = composerV.changed(jR) | composerV.changed(jD);
                Object objF = composerV.rememberedValue();
                if (changed || objF == Composer.Companion.getEmpty()) {
                    objF = new DefaultContentColors();
                    composerV.updateRememberedValue(objF);
                }
                contentColors = (ContentColors) objF;
                // Three U(false) calls close the three groups opened by the J calls above, in
                // reverse order.
                composerV.endReplaceGroup();
                composerV.endReplaceGroup();
                composerV.endReplaceGroup();
            }
            composerV.endDefaults();
            AppColors appColors2 = z ? defaultPalette : altPaletteImpl;
            // The flag 6 passed to ThemePreview does not equal 2 in the low bits, so the preview
            // is never skipped from here.
            ThemePreview(ComposableLambdas.create(-407700352, new ThemeContentLambda(authApiDataSourceV1Impl, appColors2, themeTextStyles, dimensions, listIcons, toolbarIcons, buttonStyleFactory, contentColors, content), composerV), composerV, 6);
        }
        ScopeUpdateScope recomposeScopeW = composerV.endRestartGroup();
        if (recomposeScopeW != null) {
            // The restart block captures the resolved values, including the computed defaults.
            recomposeScopeW.updateScope(new ThemedContentLambda(z, altPaletteImpl, defaultPalette, authApiDataSourceV1Impl, themeTextStyles, dimensions, listIcons, toolbarIcons, buttonStyleFactory, contentColors, content, i));
        }
    }
}
