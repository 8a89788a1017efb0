package app.ui.theme;

import androidx.compose.runtime.b_2;

import Y8.AppColors;

public final class ThemeTextStyles {

    /**
     * Opens a composer group keyed by this constant; the A() call before return must close it, so
     * every return path has to pass through that A().
     */
    public static o1.v_2 styleLabelPrimary(b_2 $composer) {
        $composer.J(-1571620657);
        // Color, letter spacing and sizes are read from composition locals, so the style follows
        // whatever theme values the caller's tree provides.
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        // All styles share the same constructor shape and trailing flags; only color, size, font
        // family and line height differ between methods.
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * The only style here that uses the secondary text color; all others use the primary one.
     */
    public static o1.v_2 styleLabelAccent(b_2 $composer) {
        $composer.J(885765039);
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getSecondaryTextColor();
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Same size as styleLabelPrimary but bold with the title line height.
     */
    public static o1.v_2 styleTitlePrimary(b_2 $composer) {
        $composer.J(-2134626741);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Font size comes from a dimension resource instead of Dimensions, inside its own nested
     * group.
     */
    public static o1.v_2 styleTitleWithIcon(b_2 $composer) {
        $composer.J(-2078655153);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        // The inner J/A pair must stay balanced around the resource lookup, or the outer A()
        // closes the wrong group.
        $composer.J(1066936544);
        // 4294967296L is the sp text unit type
        long fontSize = C1.u_2.d(l1.c_2.a(2131166092, $composer), 4294967296L);
        $composer.A();
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.compactLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Font family is resolved after the size here; the order has no effect because
     * fontFamilyRegular reads no composer state.
     */
    public static o1.v_2 styleSubtitle(b_2 $composer) {
        $composer.J(-1273677333);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        t1.i_2 fontFamily = fontFamilyRegular();
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    public static o1.v_2 styleOverline(b_2 $composer) {
        $composer.J(-872032689);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.titleLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Regular weight at the large size with the body line height.
     */
    public static o1.v_2 styleHeadlineAlt(b_2 $composer) {
        $composer.J(-904047569);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        t1.i_2 fontFamily = fontFamilyRegular();
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * The smallest size used in this class, with the caption line height.
     */
    public static o1.v_2 styleCaptionPrimary(b_2 $composer) {
        $composer.J(1278026095);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.smallTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Like styleTitleWithIcon, reads its size from a resource in a nested group, but with a
     * different resource id and a regular font.
     */
    public static o1.v_2 styleCaptionWithIcon(b_2 $composer) {
        $composer.J(809917359);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyRegular();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        // Must be closed by the A() right after the size lookup to keep groups nested correctly.
        $composer.J(1247074542);
        long fontSize = C1.u_2.d(l1.c_2.a(2131166091, $composer), 4294967296L);
        $composer.A();
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.captionLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Despite the name, uses the primary text color and the largest size, bold.
     */
    public static o1.v_2 styleCaptionMuted(b_2 $composer) {
        $composer.J(-1332226351);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.xLargeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.compactLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * styleBodyPrimary and styleBodyTertiary build identical styles; change both if they must stay
     * in step.
     */
    public static o1.v_2 styleBodyPrimary(b_2 $composer) {
        $composer.J(795115343);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    /**
     * Bold at the medium size with the body line height.
     */
    public static o1.v_2 styleBodySecondary(b_2 $composer) {
        $composer.J(-1667433451);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.mediumTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
        return textStyle;
    }

    public static o1.v_2 styleBodyTertiary(b_2 $composer) {
        $composer.J(1055987151);
        long textColor = ((AppColors) $composer.w(AppTheme.lightColorsLocal)).getPrimaryTextColor();
        t1.i_2 fontFamily = fontFamilyBold();
        long letterSpacing = ((Dimensions) $composer.w(AppTheme.dimensionsLocal)).letterSpacing;
        $composer.w(AppTheme.dimensionsLocal);
        long fontSize = Dimensions.largeTextSize($composer);
        $composer.w(AppTheme.dimensionsLocal);
        long lineHeight = Dimensions.bodyLineHeight($composer);
        o1.v_2 textStyle = new o1.v_2(textColor, fontSize, null, fontFamily, letterSpacing, 0, lineHeight, 16645980);
        $composer.A();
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
