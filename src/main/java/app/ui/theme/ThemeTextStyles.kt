/*
 * Builds the app's Compose TextStyles. Each base style is a getter that creates a new TextStyle on
 * every read from several sources. The text colour comes from AppTheme.lightColorsLocal. Size,
 * letter spacing and line height come from AppTheme.dimensionsLocal; the two "WithIcon" styles
 * take their size from a dimension resource instead. The family is sans serif, at the normal or
 * bold weight returned by fontFamilyRegular or fontFamilyBold. The alias getters below return a
 * base style unchanged, so editing a base style restyles every alias mapped to it. All getters are
 * @Composable and can only be read during composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import de.telnevio.installer.R

/**
 * The app's text styles. Color, letter spacing and sizes are read from the theme's composition
 * locals, so a style follows whatever theme values the caller's tree provides.
 */
class ThemeTextStyles {

    /**
     * Regular weight at largeTextSize with captionLineHeight. It differs from styleCaptionPrimary
     * only in size and from styleHeadlineAlt only in line height. The label alias returns it.
     */
    val styleLabelPrimary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            // Read once, so size, letter spacing and line height all come from the same Dimensions
            // instance.
            val dimensions = AppTheme.dimensionsLocal.current
        // Color, letter spacing and sizes are read from composition locals, so the style follows
        // whatever theme values the caller's tree provides.
        // All styles share the same constructor shape and trailing flags; only color, size, font
        // family and line height differ between methods.
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyRegular().first,
                fontWeight = fontFamilyRegular().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.captionLineHeight,
            )
        }

    /**
     * The only base style coloured secondaryText instead of textPrimary; otherwise it is
     * styleLabelPrimary in bold. No alias below returns it.
     */
    val styleLabelAccent: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            // fontFamilyBold is called twice, once for the family and once for the weight. Both
            // calls return the same constant pair, so family and weight always match.
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.secondaryText,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.captionLineHeight,
            )
        }

    /**
     * Bold at largeTextSize with titleLineHeight. Nine alias properties and getTitle return it,
     * from title through menuItem, so a change here reaches all of them.
     */
    val styleTitlePrimary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.titleLineHeight,
            )
        }

    /**
     * The size comes from R.dimen.theme_title_with_icon_text_size, not from Dimensions.
     * dimensionResource yields a Dp, and .value.sp reuses its number as sp, so a 20 dp resource
     * gives 20.sp. The alias properties headline, headingM, h2 and headlineAlt return it.
     */
    val styleTitleWithIcon: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            // Only letter spacing and line height come from Dimensions here. compactLineHeight is
            // shared only with styleCaptionMuted.
            val dimensions = AppTheme.dimensionsLocal.current
        // The inner J/A pair must stay balanced around the resource lookup, or the outer A()
        // closes the wrong group.
        // 4294967296L is the sp text unit type
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensionResource(R.dimen.theme_title_with_icon_text_size).value.sp,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.compactLineHeight,
            )
        }

    /**
     * mediumTextSize at regular weight with titleLineHeight. styleOverline is the same in bold.
     * The subtitle alias returns it.
     */
    val styleSubtitle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.mediumTextSize,
                fontFamily = fontFamilyRegular().first,
                fontWeight = fontFamilyRegular().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.titleLineHeight,
            )
        }

    /**
     * styleSubtitle at bold weight. No alias below returns it.
     */
    val styleOverline: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.mediumTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.titleLineHeight,
            )
        }

    /**
     * Regular weight at largeTextSize with bodyLineHeight. It is the target of ten alias
     * properties and getBody, and the base of link, so a change here reaches all body, paragraph
     * and list item text.
     */
    val styleHeadlineAlt: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyRegular().first,
                fontWeight = fontFamilyRegular().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.bodyLineHeight,
            )
        }

    /**
     * smallTextSize at regular weight with captionLineHeight. body12Reg, caption and
     * captionPrimary return it.
     */
    val styleCaptionPrimary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.smallTextSize,
                fontFamily = fontFamilyRegular().first,
                fontWeight = fontFamilyRegular().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.captionLineHeight,
            )
        }

    /**
     * Like styleCaptionPrimary, except its size is the resource theme_caption_with_icon_text_size
     * reused as sp, in the same way as styleTitleWithIcon. No alias below returns it.
     */
    val styleCaptionWithIcon: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensionResource(R.dimen.theme_caption_with_icon_text_size).value.sp,
                fontFamily = fontFamilyRegular().first,
                fontWeight = fontFamilyRegular().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.captionLineHeight,
            )
        }

    /**
     * Bold at xLargeTextSize with compactLineHeight; it is the only style that uses
     * xLargeTextSize. h1 and headlineLarge return it.
     */
    val styleCaptionMuted: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.xLargeTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.compactLineHeight,
            )
        }

    /**
     * Equal field for field to styleBodyTertiary: bold, largeTextSize, bodyLineHeight. The two are
     * built separately, so editing one leaves the other unchanged.
     */
    val styleBodyPrimary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.bodyLineHeight,
            )
        }

    /**
     * Bold at mediumTextSize with bodyLineHeight. bodySecondary and bodySmall return it.
     */
    val styleBodySecondary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.mediumTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.bodyLineHeight,
            )
        }

    /**
     * The same fields as styleBodyPrimary. No alias below returns it.
     */
    val styleBodyTertiary: TextStyle
        @Composable
        @ReadOnlyComposable
        get() {
            val dimensions = AppTheme.dimensionsLocal.current
            return TextStyle(
                color = AppTheme.lightColorsLocal.current.textPrimary,
                fontSize = dimensions.largeTextSize,
                fontFamily = fontFamilyBold().first,
                fontWeight = fontFamilyBold().second,
                letterSpacing = dimensions.letterSpacing,
                lineHeight = dimensions.bodyLineHeight,
            )
        }

    // ── Names the screens use for the same styles ────

    val body: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    /**
     * Each alias is a getter over a base getter, so every read builds a new TextStyle. Aliases of
     * the same base compare equal, not identical.
     */
    val bodyPrimary: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val bodyM: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val bodyMedium: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val regular: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val itemSubtitle: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val listSubtitle: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val body12Reg: TextStyle @Composable @ReadOnlyComposable get() = styleCaptionPrimary
    val caption: TextStyle @Composable @ReadOnlyComposable get() = styleCaptionPrimary
    val captionPrimary: TextStyle @Composable @ReadOnlyComposable get() = styleCaptionPrimary
    val bodySecondary: TextStyle @Composable @ReadOnlyComposable get() = styleBodySecondary
    val bodySmall: TextStyle @Composable @ReadOnlyComposable get() = styleBodySecondary
    val title: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val titlePrimary: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val titleStyle: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val itemTitle: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val listTitle: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val bold: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val bodyMBold: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val h2Bold: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    val menuItem: TextStyle @Composable @ReadOnlyComposable get() = styleTitlePrimary
    /**
     * These heading aliases map to styleTitleWithIcon. h2Bold above maps to styleTitlePrimary, so
     * h2 and h2Bold are both bold but differ in size source and line height (compact versus
     * title).
     */
    val headline: TextStyle @Composable @ReadOnlyComposable get() = styleTitleWithIcon
    val headingM: TextStyle @Composable @ReadOnlyComposable get() = styleTitleWithIcon
    val h2: TextStyle @Composable @ReadOnlyComposable get() = styleTitleWithIcon
    val headlineAlt: TextStyle @Composable @ReadOnlyComposable get() = styleTitleWithIcon
    /**
     * The largest-named aliases take the bold xLargeTextSize style.
     */
    val h1: TextStyle @Composable @ReadOnlyComposable get() = styleCaptionMuted
    val headlineLarge: TextStyle @Composable @ReadOnlyComposable get() = styleCaptionMuted
    val subtitle: TextStyle @Composable @ReadOnlyComposable get() = styleSubtitle
    val label: TextStyle @Composable @ReadOnlyComposable get() = styleLabelPrimary
    val paragraph: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt

    /**
     * Both return styleHeadlineAlt, like the body aliases above.
     */
    val headingRegular: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt
    val listItem: TextStyle @Composable @ReadOnlyComposable get() = styleHeadlineAlt

    /** Body text in the primary colour, underlined. */
    val link: TextStyle
        /**
         * Copies styleHeadlineAlt and changes only the colour (the theme's primary) and the
         * decoration. Size, weight and line height follow the body style.
         */
        @Composable
        @ReadOnlyComposable
        get() = styleHeadlineAlt.copy(color = AppTheme.lightColorsLocal.current.primary, textDecoration = TextDecoration.Underline)

    /**
     * The title property's composable getter compiles to a getTitle method with the same
     * parameters as this function. The JvmName gives this function a different JVM name so the two
     * declarations do not clash.
     */
    @JvmName("getTitleValue") @Composable @ReadOnlyComposable fun getTitle(): TextStyle = styleTitlePrimary
    /**
     * The same clash exists with the body property's getter, so this function gets its own JVM
     * name too.
     */
    @JvmName("getBodyValue") @Composable @ReadOnlyComposable fun getBody(): TextStyle = styleHeadlineAlt

    /**
     * The regular family of the app (the system sans serif; the app ships no font files).
     */
    fun fontFamilyRegular(): Pair<FontFamily, FontWeight> = FontFamily.SansSerif to FontWeight.Normal

    /**
     * Same as fontFamilyRegular with a different font resource; both return a family holding
     * one font (here: the bold weight of the same family).
     */
    fun fontFamilyBold(): Pair<FontFamily, FontWeight> = FontFamily.SansSerif to FontWeight.Bold
}
