package app.ui.theme;

import Y8.AltPalette;
import Y8.AltPaletteImpl;
import Y8.AppColors;
import Y8.DefaultPalette;
import Y8.Palette;

import android.content.res.Configuration;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.c_2;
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

import runtime.slots.CompositionLocal;
import runtime.slots.RestartScope;

public final class AppTheme {

    // ── CompositionLocals — Theme data accessors ────

    public static final CompositionLocal lightColorsLocal = new CompositionLocal<>(new LightColorSchemeProvider());
    public static final CompositionLocal shapesLocal = new CompositionLocal<>(new ShapesProvider());
    public static final CompositionLocal dimensionsLocal = new CompositionLocal<>(new DimensionsProvider());
    public static final CompositionLocal iconsLocal = new CompositionLocal<>(new IconsProvider());

    public static final CompositionLocal toolbarIconsLocal = new CompositionLocal<>(new ToolbarIconsProvider());
    public static final CompositionLocal elevationLocal = new CompositionLocal<>(new ElevationProvider());
    public static final CompositionLocal themeMetadataLocal = new CompositionLocal<>(new ThemeMetadataProvider());

    public static final CompositionLocal contentColorLocal = new CompositionLocal<>(new ContentColorStateProvider());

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
    public static final void ThemePreview(final ComposableLambdaImpl content, b_2 composer, final int i) {
        c_2 composerV = composer.o(-786578854);
        if ((i & 3) != 2 || !composerV.r()) {
            MaterialThemeKt.a(shapesValue, null, typographyValue, content, composerV, 3462);
        } else {
            composerV.v();
        }
        // The restart scope is registered on both the skip and run paths, so a later recompose can
        // call back in.
        RestartScope recomposeScopeW = composerV.W();
        if (recomposeScopeW != null) {
            recomposeScopeW.updateBlock = new ThemedPreviewLambda(content, i);
        }
    }

    // ── Core theme composable ───────────────────────

    public static final void AppThemeContent(boolean z, AltPaletteImpl altPaletteImpl, DefaultPalette defaultPalette, AuthApiDataSourceV1Impl authApiDataSourceV1Impl, ThemeTextStyles themeTextStyles, Dimensions dimensions, ListIcons listIcons, ToolbarIcons toolbarIcons, ButtonStyleFactory buttonStyleFactory, ContentColors contentColors, final ComposableLambdaImpl content, b_2 composer, final int i) {
        c_2 composerV = composer.o(-353361131);
        // 0x16db6db2 and 0x12492493 combine the per-argument change bits. The check passes only
        // when no argument is reported changed and skipping is allowed.
        if (((i | 0x16db6db2) & 0x12492493) == 306783378 && composerV.r()) {
            composerV.v();
        } else {
            composerV.p0();
            // Bit 1 marks that defaults were given. If the composer is not inserting new content,
            // the stored values are reused and this block is skipped.
            if ((i & 1) != 0 && !composerV.b0()) {
                composerV.v();
            } else {
                // Default arguments: dark mode follows the system night mode.
                Configuration configuration = (Configuration) composerV.w(AndroidCompositionLocals_androidKt.a);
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
                composerV.J(1748186204);
                // Dark uses defaultPalette and light uses altPaletteImpl; this choice is repeated
                // at the call to ThemePreview.
                AppColors appColors = z ? defaultPalette : altPaletteImpl;
                long jD = appColors.getBackgroundColor();
                long jR = appColors.getContentColor();
                composerV.J(2037975052);
                composerV.J(-126430542);
                // The remembered content colors are rebuilt only when the background or content
                // color changes, or on the first composition.
                boolean changed = composerV.i(jR) | composerV.i(jD);
                Object objF = composerV.f();
                if (changed || objF == b_2.a_2.a) {
                    objF = new DefaultContentColors();
                    composerV.B(objF);
                }
                contentColors = (ContentColors) objF;
                // Three U(false) calls close the three groups opened by the J calls above, in
                // reverse order.
                composerV.U(false);
                composerV.U(false);
                composerV.U(false);
            }
            composerV.V();
            AppColors appColors2 = z ? defaultPalette : altPaletteImpl;
            // The flag 6 passed to ThemePreview does not equal 2 in the low bits, so the preview
            // is never skipped from here.
            ThemePreview(ComposableLambdas.create(-407700352, new ThemeContentLambda(authApiDataSourceV1Impl, appColors2, themeTextStyles, dimensions, listIcons, toolbarIcons, buttonStyleFactory, contentColors, content), composerV), composerV, 6);
        }
        RestartScope recomposeScopeW = composerV.W();
        if (recomposeScopeW != null) {
            // The restart block captures the resolved values, including the computed defaults.
            recomposeScopeW.updateBlock = new ThemedContentLambda(z, altPaletteImpl, defaultPalette, authApiDataSourceV1Impl, themeTextStyles, dimensions, listIcons, toolbarIcons, buttonStyleFactory, contentColors, content, i);
        }
    }
}
