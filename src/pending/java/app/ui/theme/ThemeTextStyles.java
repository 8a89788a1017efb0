package app.ui.theme;

import androidx.compose.runtime.Composer;

import Y8.AppColors;

public final class ThemeTextStyles {

    /**
     * Opens a composer group keyed by this constant; the A() call before return must close it, so
     * every return path has to pass through that A().
     */
    public static androidx.compose.ui.text.TextStyle styleLabelPrimary(Composer $composer) {
        $composer.startReplaceGroup(-1571620657);
        // Color, letter spacing and sizes are read from composition locals, so the style follows
        // whatever theme values the caller's tree provides.
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        // All styles share the same constructor shape and trailing flags; only color, size, font
        // family and line height differ between methods.
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * The only style here that uses the secondary text color; all others use the primary one.
     */
    public static androidx.compose.ui.text.TextStyle styleLabelAccent(Composer $composer) {
        $composer.startReplaceGroup(885765039);
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getSecondaryTextColor();
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Same size as styleLabelPrimary but bold with the title line height.
     */
    public static androidx.compose.ui.text.TextStyle styleTitlePrimary(Composer $composer) {
        $composer.startReplaceGroup(-2134626741);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Font size comes from a dimension resource instead of Dimensions, inside its own nested
     * group.
     */
    public static androidx.compose.ui.text.TextStyle styleTitleWithIcon(Composer $composer) {
        $composer.startReplaceGroup(-2078655153);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        // The inner J/A pair must stay balanced around the resource lookup, or the outer A()
        // closes the wrong group.
        $composer.startReplaceGroup(1066936544);
        // 4294967296L is the sp text unit type
        long fontSize = C1.u_2.d(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166092, $composer, 0), 4294967296L);
        $composer.endReplaceGroup();
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.compactLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Font family is resolved after the size here; the order has no effect because
     * fontFamilyRegular reads no composer state.
     */
    public static androidx.compose.ui.text.TextStyle styleSubtitle(Composer $composer) {
        $composer.startReplaceGroup(-1273677333);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        t1.i_2 fontFamily = fontFamilyRegular();
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    public static androidx.compose.ui.text.TextStyle styleOverline(Composer $composer) {
        $composer.startReplaceGroup(-872032689);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Regular weight at the large size with the body line height.
     */
    public static androidx.compose.ui.text.TextStyle styleHeadlineAlt(Composer $composer) {
        $composer.startReplaceGroup(-904047569);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        t1.i_2 fontFamily = fontFamilyRegular();
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * The smallest size used in this class, with the caption line height.
     */
    public static androidx.compose.ui.text.TextStyle styleCaptionPrimary(Composer $composer) {
        $composer.startReplaceGroup(1278026095);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.smallTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Like styleTitleWithIcon, reads its size from a resource in a nested group, but with a
     * different resource id and a regular font.
     */
    public static androidx.compose.ui.text.TextStyle styleCaptionWithIcon(Composer $composer) {
        $composer.startReplaceGroup(809917359);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        // Must be closed by the A() right after the size lookup to keep groups nested correctly.
        $composer.startReplaceGroup(1247074542);
        long fontSize = C1.u_2.d(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166091, $composer, 0), 4294967296L);
        $composer.endReplaceGroup();
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Despite the name, uses the primary text color and the largest size, bold.
     */
    public static androidx.compose.ui.text.TextStyle styleCaptionMuted(Composer $composer) {
        $composer.startReplaceGroup(-1332226351);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.xLargeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.compactLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * styleBodyPrimary and styleBodyTertiary build identical styles; change both if they must stay
     * in step.
     */
    public static androidx.compose.ui.text.TextStyle styleBodyPrimary(Composer $composer) {
        $composer.startReplaceGroup(795115343);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Bold at the medium size with the body line height.
     */
    public static androidx.compose.ui.text.TextStyle styleBodySecondary(Composer $composer) {
        $composer.startReplaceGroup(-1667433451);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    public static androidx.compose.ui.text.TextStyle styleBodyTertiary(Composer $composer) {
        $composer.startReplaceGroup(1055987151);
        long textColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.consume(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.consume(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.consume(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.endReplaceGroup();
        return textStyle;
    }

    /**
     * Builds a new single-font family on every call; nothing is cached.
     */
    public static t1.i_2 fontFamilyRegular() {
        t1.f_2[] fontArr = new t1.f_2[1];
        fontArr[0] = t1.h_2.a(2131296258);
        return new t1.i_2(im.f_2.b(fontArr));
    }

    /**
     * Same as fontFamilyRegular with a different font resource; both return a family holding
     * exactly one font.
     */
    public static t1.i_2 fontFamilyBold() {
        t1.f_2[] fontArr = new t1.f_2[1];
        fontArr[0] = t1.h_2.a(2131296259);
        return new t1.i_2(im.f_2.b(fontArr));
    }
}
