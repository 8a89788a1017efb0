package app.ui.button;

import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;
import app.ui.theme.ThemeLocalAccessors;
import app.ui.theme.ThemeTextStyles;

import Y8.AppColors;

import androidx.compose.foundation.layout.a_2$d;

import text.TextStyle2;

/**
 * Builds the app's button styles from the current composition's theme values.
 */
public final class ButtonStyleFactory {
    public final float height = 40;
    /**
     * defaultStyle uses this value, not height, as its layoutHeight.
     */
    public final float minTouchHeight = 48;

    /**
     * Reads colors, dimensions and text styles from the theme locals, so it must be called during
     * composition. Each J(...) call is closed by the matching A() call before returning.
     */
    public final ButtonStyle defaultStyle(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-672100105);
        a_2$d alignmentExtraSmall = androidx.compose.foundation.layout.Arrangement.b;
        float baseOffset = ThemeLocalAccessors.getLocalDimensions(composer).baseOffset;
        ThemeLocalAccessors.getLocalDimensions(composer).getClass();

        float extraSmallPadding = Dimensions.getSmallPadding(composer);
        ThemeLocalAccessors.getLocalShapes(composer).getClass();
        TextStyle2 style = ThemeTextStyles.styleHeadlineAlt(composer);
        long background = ThemeLocalAccessors.getLocalColors(composer).primary();
        long backgroundPressed = ThemeLocalAccessors.getLocalColors(composer).primaryPressed();
        long text = ThemeLocalAccessors.getLocalColors(composer).text;
        long textPressed = ThemeLocalAccessors.getLocalColors(composer).text;
        ThemeLocalAccessors.getLocalDimensions(composer).getClass();
        float spaceExtraSmall = Dimensions.getTinySpacing(composer);
        ThemeLocalAccessors.getLocalDimensions(composer).getClass();
        float spaceSmall = Dimensions.getLargePadding(composer);
        ThemeLocalAccessors.getLocalDimensions(composer).getClass();
        float spaceTiny = Dimensions.getExtraSmallSpacing(composer);
        ThemeLocalAccessors.getLocalDimensions(composer).getClass();
        float spaceTiny_2 = Dimensions.getExtraSmallSpacing(composer);
        long strokeColorLight = ThemeLocalAccessors.getLocalColors(composer).accent;
        float strokeWidth = ThemeLocalAccessors.getLocalDimensions(composer).baseOffset;

        // Argument order follows the ButtonStyle constructor. Note that minTouchHeight is passed
        // as layoutHeight.
        ButtonStyle buttonStyle = new ButtonStyle(alignmentExtraSmall, baseOffset, extraSmallPadding, style,
                background, backgroundPressed, text, textPressed, spaceExtraSmall, spaceSmall, minTouchHeight,
                spaceTiny, spaceTiny_2, strokeColorLight, strokeWidth);
        composer.endReplaceGroup();
        return buttonStyle;
    }

    /**
     * Builds the style in two passes over defaultStyle. The first pass replaces the text style,
     * colors and stroke. The second pass replaces the height and vertical padding.
     */
    public final ButtonStyle outlinedStyle(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-1819164633);
        composer.startReplaceGroup(1912964371);
        ButtonStyle baseStyle = defaultStyle(composer);
        ((ThemeTextStyles)composer.consume(AppTheme.shapesLocal)).getClass();

        var style = ThemeTextStyles.styleBodyTertiary(composer);
        var backgroundLight = ((AppColors)composer.consume(AppTheme.lightColorsLocal)).accent;
        var backgroundPressedLight = ((AppColors)composer.consume(AppTheme.lightColorsLocal)).secondary();
        var strokeColorLight = ((AppColors)composer.consume(AppTheme.lightColorsLocal)).primary();
        var dimensions = (Dimensions)composer.consume(AppTheme.dimensionsLocal);
        dimensions.getClass();

        var strokeWidth = Dimensions.getMediumPadding(composer);

        // Mask 16143 keeps iconGravity, textColorPressed, layoutHeight and both paddings. It
        // replaces textStyle, the background colors, textColor, strokeColor and strokeWidth, so
        // the 0 and 0.0f arguments are ignored.
        ButtonStyle recolored = ButtonStyle.copy$default(
                baseStyle, style, backgroundLight, backgroundPressedLight,
                ((AppColors)composer.consume(AppTheme.lightColorsLocal)).primary(), 0L, 0.0f, 0.0f, 0.0f, strokeColorLight,
                strokeWidth, 16143);
        composer.endReplaceGroup();

        var paddingBottom = ((Dimensions)composer.consume(AppTheme.dimensionsLocal));
        paddingBottom.getClass();

        var height = this.height;

        var spaceExtra = Dimensions.getTinySpacing(composer);
        var spaceExtra2 = ((Dimensions)composer.consume(AppTheme.dimensionsLocal));
        spaceExtra2.getClass();
        var spaceExtraSmall =  Dimensions.getTinySpacing(composer);

        // Mask 51199 keeps everything except layoutHeight, paddingBottom and paddingTop. This
        // gives a height of 40 instead of the default 48.
        ButtonStyle resized = ButtonStyle.copy$default(
            recolored, null, 0L, 0L, 0L, 0L, height,
            spaceExtra,
            spaceExtraSmall, 0L, 0.0f, 51199);
        // Two A() calls are needed here to balance the two J(...) calls opened at the start.
        composer.endReplaceGroup();
        return resized;
    }

    public final ButtonStyle textButtonStyle(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-1985587161);
        ButtonStyle baseStyle = defaultStyle(composer);
        // Mask 65055 replaces only the four colors. textStyle, sizes and stroke stay as in
        // defaultStyle.
        ButtonStyle textStyle = ButtonStyle.copy$default(
                baseStyle, null,
                ((AppColors)composer.consume(AppTheme.lightColorsLocal)).accent,
                ((AppColors)composer.consume(AppTheme.lightColorsLocal)).secondaryPressed(),
                ((AppColors)composer.consume(AppTheme.lightColorsLocal)).primary(),
                ((AppColors)composer.consume(AppTheme.lightColorsLocal)).primaryPressed(),
                0.0f, 0.0f, 0.0f, 0L, 0.0f, 65055);
        composer.endReplaceGroup();
        return textStyle;
    }
}
