/*
 * Builds the app's Compose theme and exposes its values. AppTheme keeps static composition locals
 * for colours, text styles, dimensions, list icons, toolbar icons, the button style factory and
 * theme metadata, each defaulting to a provider object's value. Alias fields and getters all point
 * at those same locals. AppThemeContent picks a palette by dark mode, replaces each null argument
 * with a shared instance, runs MaterialTheme through ThemePreview and provides every local around
 * the content; the top-level AppTheme forwards its arguments unchanged. Reads made outside that
 * tree fall back to the provider defaults.
 */
package app.ui.theme

import Y8.AltPalette
import Y8.AltPaletteImpl
import Y8.AppColors
import Y8.DefaultPalette
import Y8.Palette

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import app.ui.button.ButtonStyleFactory
import app.ui.button.ButtonStyleHolder

/**
 * The suppression covers the casts of the provider objects to () -> T below; because generics are
 * erased, the cast checks only that the object is a function, not what it returns.
 */
@Suppress("UNCHECKED_CAST")
object AppTheme {

    // ── CompositionLocals — Theme data accessors ────

    @JvmField val lightColorsLocal: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf(LightColorSchemeProvider() as () -> AppColors)
    /**
     * shapesLocal holds the ThemeTextStyles; ButtonStyleFactory reads styleHeadlineAlt and
     * styleBodyTertiary from it.
     */
    @JvmField val shapesLocal: ProvidableCompositionLocal<ThemeTextStyles> = staticCompositionLocalOf(ShapesProvider() as () -> ThemeTextStyles)
    /**
     * ButtonStyleFactory takes baseOffset, paddings, spacings and borderWidth from this local, so
     * button sizes follow whichever Dimensions is provided.
     */
    @JvmField val dimensionsLocal: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf(DimensionsProvider() as () -> Dimensions)

    @JvmField val iconsLocal: ProvidableCompositionLocal<ListIcons> = staticCompositionLocalOf(IconsProvider() as () -> ListIcons)
    @JvmField val toolbarIconsLocal: ProvidableCompositionLocal<ToolbarIcons> = staticCompositionLocalOf(ToolbarIconsProvider() as () -> ToolbarIcons)

    /**
     * elevationLocal holds the ButtonStyleFactory that buttonStyles returns; a factory passed to
     * AppThemeContent replaces ButtonStyleHolder.instance here.
     */
    @JvmField val elevationLocal: ProvidableCompositionLocal<ButtonStyleFactory> = staticCompositionLocalOf(ElevationProvider() as () -> ButtonStyleFactory)
    /**
     * Typed Any?; AppThemeContent provides its metadata argument as given, so when none is passed,
     * null is provided rather than the provider default.
     */
    @JvmField val themeMetadataLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(ThemeMetadataProvider() as () -> Any?)

    // ── The same locals under the names the screens use ────

    @JvmField val appColorsLocal = lightColorsLocal
    /**
     * Each alias is the same local object, assigned by reference, so providing or reading an alias
     * provides or reads its target. For example, LocalButtonStyleFactory provides x does the same
     * as elevationLocal provides x, and LocalSpacing.current is dimensionsLocal.current.
     */
    @JvmField val LocalAppColors = lightColorsLocal
    @JvmField val textStylesLocal = shapesLocal
    @JvmField val typographyLocal = shapesLocal
    @JvmField val LocalTextStyles = shapesLocal
    @JvmField val LocalDimensions = dimensionsLocal
    @JvmField val localDimensions = dimensionsLocal
    @JvmField val buttonStylesLocal = elevationLocal
    @JvmField val LocalButtonStyleFactory = elevationLocal
    @JvmField val LocalColors = lightColorsLocal
    @JvmField val LocalIcons = iconsLocal
    @JvmField val localIcons = iconsLocal
    @JvmField val LocalTypography = shapesLocal
    @JvmField val LocalSpacing = dimensionsLocal

    /** The current theme's colours, dimensions, text styles and button styles. */
    val colors: AppColors @Composable @ReadOnlyComposable get() = lightColorsLocal.current
    val dimensions: Dimensions @Composable @ReadOnlyComposable get() = dimensionsLocal.current
    val dimens: Dimensions @Composable @ReadOnlyComposable get() = dimensionsLocal.current
    val typography: ThemeTextStyles @Composable @ReadOnlyComposable get() = shapesLocal.current
    val textStyles: ThemeTextStyles @Composable @ReadOnlyComposable get() = shapesLocal.current
    val shapes: ThemeTextStyles @Composable @ReadOnlyComposable get() = shapesLocal.current
    val icons: ListIcons @Composable @ReadOnlyComposable get() = iconsLocal.current
    val toolbarIcons: ToolbarIcons @Composable @ReadOnlyComposable get() = toolbarIconsLocal.current
    val buttonStyles: ButtonStyleFactory @Composable @ReadOnlyComposable get() = elevationLocal.current

    /**
     * Runs the material theme with the app's colours, so Material components inside a screen
     * (text fields, switches, progress indicators) take the palette's colours too.
     */
    @Composable
    fun ThemePreview(colors: AppColors, darkTheme: Boolean, content: @Composable () -> Unit) {
        // Only the colour scheme is passed, so Material typography and shapes keep Material's
        // defaults; the app's own text styles reach screens through shapesLocal instead.
        MaterialTheme(colorScheme = materialColors(colors, darkTheme), content = content)
    }

    /**
     * Both branches pass the same mapping and differ only in the builder, so roles not set here,
     * such as tertiary, keep Material's dark or light defaults. onBackground and onSurface both
     * take textPrimary, and onSurfaceVariant takes textSecondary.
     */
    private fun materialColors(c: AppColors, darkTheme: Boolean): ColorScheme =
        if (darkTheme) {
            darkColorScheme(primary = c.primary, onPrimary = c.onPrimary, secondary = c.secondary, background = c.background,
                onBackground = c.textPrimary, surface = c.surface, onSurface = c.textPrimary, surfaceVariant = c.surfaceVariant,
                onSurfaceVariant = c.textSecondary, error = c.error, outline = c.outline)
        } else {
            lightColorScheme(primary = c.primary, onPrimary = c.onPrimary, secondary = c.secondary, background = c.background,
                onBackground = c.textPrimary, surface = c.surface, onSurface = c.textPrimary, surfaceVariant = c.surfaceVariant,
                onSurfaceVariant = c.textSecondary, error = c.error, outline = c.outline)
        }

    // ── Core theme composable ───────────────────────

    /**
     * Default arguments: dark mode follows the system night mode; dark uses defaultPalette and
     * light uses altPaletteImpl. Every theme value is installed as a composition local around
     * the content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppThemeContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        altPaletteImpl: AltPaletteImpl? = null,
        defaultPalette: DefaultPalette? = null,
        metadata: Any? = null,
        themeTextStyles: ThemeTextStyles? = null,
        dimensions: Dimensions? = null,
        listIcons: ListIcons? = null,
        toolbarIcons: ToolbarIcons? = null,
        buttonStyleFactory: ButtonStyleFactory? = null,
        contentColor: Color? = null,
        content: @Composable () -> Unit,
    ) {
        // Dark uses defaultPalette and light uses altPaletteImpl.
        val appColors: AppColors = if (darkTheme) defaultPalette ?: Palette.instance else altPaletteImpl ?: AltPalette.instance
        // A null argument falls back to a shared holder here rather than to the local's provider
        // default, so a screen inside the theme gets the holder's value; icons and toolbar icons
        // fall back the same way when provided below.
        val textStyles = themeTextStyles ?: ThemeTextStylesHolder.textStyles
        val dims = dimensions ?: DimensionsAccessor.instance
        val buttons = buttonStyleFactory ?: ButtonStyleHolder.instance
        // The locals are provided inside ThemePreview's content, so MaterialTheme and the app's
        // locals see the same appColors. With contentColor null, LocalContentColor becomes
        // appColors.textPrimary.
        ThemePreview(appColors, darkTheme) {
            // Selection handles and ripples both derive from the primary color, so changing it
            // restyles text selection and touch feedback together.
            CompositionLocalProvider(
                themeMetadataLocal provides metadata,
                lightColorsLocal provides appColors,
                shapesLocal provides textStyles,
                dimensionsLocal provides dims,
                iconsLocal provides (listIcons ?: ListIconsAccessor.instance),
                toolbarIconsLocal provides (toolbarIcons ?: ToolbarIconsAccessor.instance),
                elevationLocal provides buttons,
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = appColors.primary,
                    backgroundColor = appColors.selectionBackground,
                ),
                LocalRippleConfiguration provides RippleConfiguration(appColors.primary),
                LocalContentColor provides (contentColor ?: appColors.textPrimary),
                content = content
            )
        }
    }
}

/** The app theme around [content] (the arguments as in [AppTheme.AppThemeContent]). */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    lightColors: AltPaletteImpl? = null,
    darkColors: DefaultPalette? = null,
    metadata: Any? = null,
    textStyles: ThemeTextStyles? = null,
    dimensions: Dimensions? = null,
    listIcons: ListIcons? = null,
    toolbarIcons: ToolbarIcons? = null,
    buttonStyleFactory: ButtonStyleFactory? = null,
    contentColor: Color? = null,
    content: @Composable () -> Unit,
) = AppTheme.AppThemeContent(darkTheme, lightColors, darkColors, metadata, textStyles, dimensions, listIcons, toolbarIcons,
    buttonStyleFactory, contentColor, content)

/** The theme's locals under the names the screens import (`app.ui.theme.LocalX`). */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = AppTheme.lightColorsLocal
/**
 * Each getter returns the object's field on every access, so app.ui.theme.LocalColors and
 * AppTheme.lightColorsLocal are one local, and a value provided through either is seen through
 * both.
 */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = AppTheme.lightColorsLocal
val LocalTextStyles: ProvidableCompositionLocal<ThemeTextStyles> get() = AppTheme.shapesLocal
val LocalTypography: ProvidableCompositionLocal<ThemeTextStyles> get() = AppTheme.shapesLocal
val LocalAppTypography: ProvidableCompositionLocal<ThemeTextStyles> get() = AppTheme.shapesLocal
val LocalSpacing: ProvidableCompositionLocal<Dimensions> get() = AppTheme.dimensionsLocal
val LocalButtonStyles: ProvidableCompositionLocal<ButtonStyleFactory> get() = AppTheme.elevationLocal
/**
 * LocalShapes gives the text-style local and LocalElevation the button-style-factory local; these
 * are the same objects as shapesLocal and elevationLocal.
 */
val LocalShapes: ProvidableCompositionLocal<ThemeTextStyles> get() = AppTheme.shapesLocal
val LocalElevation: ProvidableCompositionLocal<ButtonStyleFactory> get() = AppTheme.elevationLocal
val LocalIcons: ProvidableCompositionLocal<ListIcons> get() = AppTheme.iconsLocal
val LocalListIcons: ProvidableCompositionLocal<ListIcons> get() = AppTheme.iconsLocal
val LocalToolbarIcons: ProvidableCompositionLocal<ToolbarIcons> get() = AppTheme.toolbarIconsLocal
