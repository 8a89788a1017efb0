/*
 * Builds the app's ButtonStyle variants from the theme's composition locals. defaultStyle
 * assembles the filled style field by field. outlinedStyle and textButtonStyle copy it and replace
 * colours; outlinedStyle also replaces the text style, stroke width, height and paddings. The chip
 * styles copy those results again at a 32 dp height. Each call builds a new style from the current
 * theme values, and nothing is cached; the alias members at the end only forward to these
 * builders.
 */
package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

class ButtonStyleFactory {
    /**
     * Used only by outlinedStyle. The filled and text styles keep the 48 dp minTouchHeight
     * instead.
     */
    val height = 40.dp
    val minTouchHeight = 48.dp

    @Composable
    @ReadOnlyComposable
    fun defaultStyle(): ButtonStyle {
        val alignmentExtraSmall = Arrangement.Center
        val dimensions = AppTheme.dimensionsLocal.current
        val colors = AppTheme.lightColorsLocal.current
        val baseOffset = dimensions.baseOffset

        val extraSmallPadding = dimensions.smallPadding
        val style = AppTheme.shapesLocal.current.styleHeadlineAlt
        val background = colors.primary
        val backgroundPressed = colors.primaryPressed
        val text = colors.onPrimary
        val textPressed = colors.onPrimary
        val spaceExtraSmall = dimensions.tinySpacing
        val spaceSmall = dimensions.largePadding
        val spaceTiny = dimensions.extraSmallSpacing
        val spaceTiny_2 = dimensions.extraSmallSpacing
        val strokeColorLight = colors.primary
        val strokeWidth = dimensions.baseOffset

        // The arguments are positional, in ButtonStyle's declared order. elevation gets
        // baseOffset, cornerRadius gets smallPadding, iconPadding gets tinySpacing, iconSize gets
        // largePadding and layoutHeight gets 48 dp. Both paddings get extraSmallSpacing.
        // Reordering either side would silently swap values of the same Dp or Color type.
        val buttonStyle = ButtonStyle(alignmentExtraSmall, baseOffset, extraSmallPadding, style,
                background, backgroundPressed, text, textPressed, spaceExtraSmall, spaceSmall, minTouchHeight,
                spaceTiny, spaceTiny_2, strokeColorLight, strokeWidth)
        return buttonStyle
    }

    @Composable
    @ReadOnlyComposable
    fun outlinedStyle(): ButtonStyle {
        // Starting from defaultStyle keeps the filled button's icon gravity, elevation, corner
        // radius, icon size and icon padding.
        val baseStyle = defaultStyle()
        val colors = AppTheme.lightColorsLocal.current

        val style = AppTheme.shapesLocal.current.styleBodyTertiary
        val backgroundLight = colors.background
        val backgroundPressedLight = colors.secondaryPressed
        val strokeColorLight = colors.primary
        val dimensions = AppTheme.dimensionsLocal.current

        val strokeWidth = dimensions.borderWidth

        val recolored = baseStyle.copy(
                textStyle = style, backgroundColor = backgroundLight, backgroundColorPressed = backgroundPressedLight,
                textColor = colors.primary, textColorPressed = colors.primaryPressed, strokeColor = strokeColorLight,
                strokeWidth = strokeWidth)

        val height = this.height

        val spaceExtra = dimensions.tinySpacing
        val spaceExtraSmall = dimensions.tinySpacing

        // The second copy only resizes: layoutHeight goes from 48 dp to 40 dp, and both paddings
        // change from extraSmallSpacing to tinySpacing.
        val resized = recolored.copy(
            layoutHeight = height,
            paddingBottom = spaceExtra,
            paddingTop = spaceExtraSmall)
        return resized
    }

    @Composable
    @ReadOnlyComposable
    fun textButtonStyle(): ButtonStyle {
        val baseStyle = defaultStyle()
        val colors = AppTheme.lightColorsLocal.current
        // The stroke takes the fill colour, so the border does not stand out. The height (48 dp),
        // stroke width and text style stay those of the filled button.
        val textStyle = baseStyle.copy(
                backgroundColor = colors.background,
                backgroundColorPressed = colors.secondaryPressed,
                textColor = colors.primary,
                textColorPressed = colors.primaryPressed,
                strokeColor = colors.background)
        return textStyle
    }

    // ── Names the screens use ────────────────────────

    /** The filled button (= [defaultStyle]). */
    val primary: ButtonStyle @Composable @ReadOnlyComposable get() = defaultStyle()
    /**
     * These aliases call the builder anew on each read, so two reads give two equal but separate
     * styles.
     */
    @Composable @ReadOnlyComposable fun primary(): ButtonStyle = defaultStyle()
    val defaultStyle: ButtonStyle @Composable @ReadOnlyComposable get() = defaultStyle()
    @Composable @ReadOnlyComposable fun buttonStyle(): ButtonStyle = defaultStyle()
    @Composable @ReadOnlyComposable fun baseStyle(): ButtonStyle = defaultStyle()

    /** The outlined button (= [outlinedStyle]). */
    val secondary: ButtonStyle @Composable @ReadOnlyComposable get() = outlinedStyle()
    @Composable @ReadOnlyComposable fun secondary(): ButtonStyle = outlinedStyle()

    /** The text-only button (= [textButtonStyle]). */
    @Composable @ReadOnlyComposable fun tertiary(): ButtonStyle = textButtonStyle()

    /** A chip: the outlined style at the height of a chip, filled ([chipPrimary]) or not. */
    @Composable @ReadOnlyComposable fun chipStyle(): ButtonStyle = outlinedStyle().copy(layoutHeight = 32.dp)
    @Composable @ReadOnlyComposable fun chipPrimary(): ButtonStyle = defaultStyle().copy(layoutHeight = 32.dp)
    /**
     * Built on chipStyle, so the result is the 32 dp outlined chip with icon size and icon padding
     * both set to 0 dp.
     */
    @Composable @ReadOnlyComposable fun chipSecondaryNoIcon(): ButtonStyle = chipStyle().copy(iconSize = 0.dp, iconPadding = 0.dp)
}
