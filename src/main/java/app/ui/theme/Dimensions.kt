/*
 * Supplies the theme's measurements for spacing, padding, icons, radii, borders, elevation and
 * text. Each base getter reads one dimension resource through dimensionResource, so its value
 * follows the current resources and density. Dozens of alias names only forward to those base
 * steps. Text sizes and line heights take a resource's numeric value and reuse it as sp. Only
 * baseOffset and letterSpacing are fixed when the object is built, and both are zero; every other
 * value is read again on each access during composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import de.telnevio.installer.R

// 8589934592L and 4294967296L are the unit type passed to DimensionUnits.pack.
class Dimensions {

    /**
     * Zero for every instance. The init block derives letterSpacing from its number, so 0 dp
     * becomes 0 em.
     */
    val baseOffset: Dp

    /** The letter spacing of every text style (0 em, see the constructor). */
    val letterSpacing: TextUnit

    /**
     * The constructor runs once per instance, but only baseSize keeps a result. The other pack
     * calls have no effect here beyond whatever DimensionUnits.pack itself does.
     */
    init {
        // baseSize is packed from this value, so it must be assigned first.
        baseOffset = 0.dp
        // Only the base step is kept; the other packed values are discarded.
        // baseSize is 0 packed with the 8589934592L unit type.
        letterSpacing = baseOffset.value.em
    }

    /**
     * Every getter follows the same order: J opens a group with a fixed key, the dimension is
     * loaded, and A closes the group. A return taken before A would leave the group open.
     */
    val tinySpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            // The value comes from the dimension resource R.dimen.theme_tiny_spacing, read through the composer, so it
            // follows the current resources.
            return dimensionResource(R.dimen.theme_tiny_spacing)
        }

    /**
     * Its value comes from the resource alone. Nothing in this class keeps the steps in size
     * order, so tiny, extra small and the larger steps can be set independently.
     */
    val extraSmallSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_extra_small_spacing)
        }

    /**
     * The name says icon size, but this uses the same group-and-load pattern as the spacing
     * getters.
     */
    val smallIconSize: Dp
        /**
         * indicatorIconSize and infoIconSize forward to this value, so changing the resource
         * resizes both icons.
         */
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_small_icon_size)
        }

    /**
     * Nineteen alias properties, getIndicatorSpacing(), getSmallPadding() and the sum in
     * screenPaddingHorizontal all read this step, so this one resource sets small gaps on many
     * screens.
     */
    val smallPadding: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_small_padding)
        }

    /**
     * This resource is separate from mediumSpacing. itemPadding, cardPadding, titleSpacing,
     * headerSpacing and groupSpacing read this one, while horizontalPadding and contentPadding
     * read mediumSpacing, so the two groups can differ.
     */
    val mediumPadding: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_medium_padding)
        }

    /**
     * The base step for horizontal, content, screen and top or bottom paddings, and for the
     * contentSpacing, paddingM and spacerM names further down.
     */
    val mediumSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_medium_spacing)
        }

    /**
     * Also returned as iconSize and spacingImage, so resizing this step resizes those icons along
     * with section spacing. Through spacingImage it is also the first term of
     * screenPaddingHorizontal.
     */
    val largeSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_large_spacing)
        }

    /**
     * Within this class only getLargePadding() forwards to it.
     */
    val largePadding: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_large_padding)
        }

    /**
     * Also serves as the size of the progress and loading indicators and of the large icon names.
     */
    val xLargeSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_x_large_spacing)
        }

    /**
     * Also used for item heights and minimum heights, and as the middle term of
     * screenPaddingHorizontal.
     */
    val xxLargeSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_xx_large_spacing)
        }

    /**
     * Only listItemHeight forwards to it.
     */
    val hugeSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_huge_spacing)
        }

    /**
     * Only imageSize forwards to it.
     */
    val maxSpacing: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_max_spacing)
        }

    /**
     * Text sizes are returned as a long: the loaded float is packed with the 4294967296L unit
     * type, not the 8589934592L type used in the constructor.
     */
    val smallTextSize: TextUnit
        /**
         * dimensionResource returns a Dp, and only its number carries over into sp: a resource
         * read as 12 dp becomes 12.sp. Like the other getters, the value is read fresh on each
         * access.
         */
        @Composable
        @ReadOnlyComposable
        get() {
            // The load happens inside the group and the packing afterwards. Packing does not touch the
            // composer.
            return dimensionResource(R.dimen.theme_small_text_size).value.sp
        }

    val mediumTextSize: TextUnit
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_medium_text_size).value.sp
        }

    /**
     * The size used most by ThemeTextStyles: styleLabelPrimary, styleLabelAccent,
     * styleTitlePrimary, styleHeadlineAlt, styleBodyPrimary and styleBodyTertiary all read it.
     */
    val largeTextSize: TextUnit
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_large_text_size).value.sp
        }

    /**
     * Among the text styles, only styleCaptionMuted reads this size.
     */
    val xLargeTextSize: TextUnit
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_x_large_text_size).value.sp
        }

    /**
     * Corner radius, border width and elevation return the raw float. The four radius getters
     * further down returned packed longs (sp); the screens use them as Dp, so they are Dp here.
     */
    val cornerRadius: Dp
        /**
         * The CornerRadius property and getCornerRadius() return this same resource under other
         * names.
         */
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_corner_radius)
        }

    /**
     * Read again by lineWidth, thinBorderWidth and getBorderWidth().
     */
    val borderWidth: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_border_width)
        }

    /**
     * cardElevation forwards to this value.
     */
    val elevation: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_elevation)
        }

    /**
     * Unlike getCornerRadius, this packed the loaded value with the 4294967296L unit type, the same
     * as the text sizes; the screens read it as a Dp (corner shapes, paddings).
     */
    val smallRadius: Dp
        /**
         * No alias in this class forwards to smallRadius, mediumRadius or xLargeRadius, so callers
         * name them directly.
         */
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_small_radius)
        }

    val mediumRadius: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_medium_radius)
        }

    /**
     * dialogCornerRadius forwards here.
     */
    val largeRadius: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_large_radius)
        }

    val xLargeRadius: Dp
        @Composable
        @ReadOnlyComposable
        get() {
            return dimensionResource(R.dimen.theme_x_large_radius)
        }

    // ── Names the screens use for the same steps ────

    @get:JvmName("getTinySpacingAlias") val TinySpacing: Dp @Composable @ReadOnlyComposable get() = tinySpacing
    /**
     * Each alias calls its base getter again instead of caching, so it always matches the base
     * step's current resource. Retargeting an alias to another step changes only that name.
     */
    val tinyPadding: Dp @Composable @ReadOnlyComposable get() = tinySpacing
    val spacingXs: Dp @Composable @ReadOnlyComposable get() = tinySpacing
    val spacing_x_s: Dp @Composable @ReadOnlyComposable get() = tinySpacing
    val smallSpace: Dp @Composable @ReadOnlyComposable get() = extraSmallSpacing
    val iconSpacing: Dp @Composable @ReadOnlyComposable get() = extraSmallSpacing
    val lineSpacing: Dp @Composable @ReadOnlyComposable get() = extraSmallSpacing
    val loadingIndicatorHeight: Dp @Composable @ReadOnlyComposable get() = extraSmallSpacing
    val indicatorIconSize: Dp @Composable @ReadOnlyComposable get() = smallIconSize
    val infoIconSize: Dp @Composable @ReadOnlyComposable get() = smallIconSize
    val spacingSmall: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val smallSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val spacingS: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val spacing_s: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val spacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val itemSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val buttonSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val verticalSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val fieldSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val grid1: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val titleToDescriptionSpacing: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val itemVerticalPadding: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val spacerHeight: Dp @Composable @ReadOnlyComposable get() = smallPadding
    /**
     * The JvmName only sets the JVM getter to getSmallVerticalSpacerAlias. Kotlin callers still
     * use SmallVerticalSpacer.
     */
    @get:JvmName("getSmallVerticalSpacerAlias") val SmallVerticalSpacer: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val menuItemPaddingTop: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val menuItemPaddingBottom: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val paddingTop: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val paddingBottom: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val verticalPadding: Dp @Composable @ReadOnlyComposable get() = smallPadding
    val grid1_5: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val itemPadding: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val cardPadding: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val titleSpacing: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val headerSpacing: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val groupSpacing: Dp @Composable @ReadOnlyComposable get() = mediumPadding
    val spacingMedium: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val spacingM: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val spacing_m: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val medium: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val horizontalPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val horizontalSpacing: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    /** The sign-in screen's padding: its text starts below the logo (48 dp at [spacingImage]) with a small gap. */
    val screenPaddingHorizontal: Dp @Composable @ReadOnlyComposable get() = spacingImage + xxLargeSpacing + smallPadding
    val paddingHorizontal: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val contentPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val screenPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val defaultPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val itemHorizontalPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val screenHorizontal: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val titleToInputSpacing: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val descriptionToInputSpacing: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val topPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val bottomPadding: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val spacingLarge: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val sectionSpacing: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val screenPaddingTop: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val screenPaddingBottom: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val contentTopSpacing: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val bottomSpacing: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val titleTopSpacing: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val titleBottomSpacing: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val screenTop: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val screenBottom: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    /**
     * spacingImage feeds screenPaddingHorizontal. If, for example, largeSpacing, xxLargeSpacing
     * and smallPadding read 24, 48 and 8 dp, that padding comes to 24 + 48 + 8 = 80 dp.
     */
    val spacingImage: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val iconSize: Dp @Composable @ReadOnlyComposable get() = largeSpacing
    val xlSpacing: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    val progressIndicatorSize: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    val loadingIndicatorSize: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    val iconSizeLarge: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    val iconSizeL: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    /**
     * The JvmName keeps this getter off getXXLargeSpacing. That JVM name would otherwise clash
     * with getXXLargeSpacing() below, unless that function were renamed as well.
     */
    @get:JvmName("getXXLargeSpacingAlias") val XXLargeSpacing: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val xxlSpacing: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val extraExtraLargeSpacing: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val itemHeight: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val itemMinHeight: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val iconBoxHeight: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val listItemHeight: Dp @Composable @ReadOnlyComposable get() = hugeSpacing
    val imageSize: Dp @Composable @ReadOnlyComposable get() = maxSpacing
    /**
     * Without the JvmName this getter would be getCornerRadius on the JVM, the same name as the
     * getter of the cornerRadius property, and the class would not compile.
     */
    @get:JvmName("getCornerRadiusAlias") val CornerRadius: Dp @Composable @ReadOnlyComposable get() = cornerRadius
    val contentSpacing: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val paddingM: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val spacerM: Dp @Composable @ReadOnlyComposable get() = mediumSpacing
    val minItemHeight: Dp @Composable @ReadOnlyComposable get() = xxLargeSpacing
    val spacerXxs: Dp @Composable @ReadOnlyComposable get() = tinySpacing
    val spacingExtraLarge: Dp @Composable @ReadOnlyComposable get() = xLargeSpacing
    val textSpacing: Dp @Composable @ReadOnlyComposable get() = extraSmallSpacing
    val lineWidth: Dp @Composable @ReadOnlyComposable get() = borderWidth
    val thinBorderWidth: Dp @Composable @ReadOnlyComposable get() = borderWidth
    val cardElevation: Dp @Composable @ReadOnlyComposable get() = elevation
    /**
     * Dialogs take the large radius, not cornerRadius.
     */
    val dialogCornerRadius: Dp @Composable @ReadOnlyComposable get() = largeRadius

    /**
     * A Kotlin function named getLargePadding has the same JVM name as the getter of the
     * largePadding property. Each JvmName here renames the function to a ...Value name so both can
     * exist, and Kotlin callers use either form.
     */
    @JvmName("getLargePaddingValue") @Composable @ReadOnlyComposable fun getLargePadding(): Dp = largePadding
    @JvmName("getCornerRadiusValue") @Composable @ReadOnlyComposable fun getCornerRadius(): Dp = cornerRadius
    @JvmName("getLargeSpacingValue") @Composable @ReadOnlyComposable fun getLargeSpacing(): Dp = largeSpacing
    /**
     * Indicator spacing is the small padding step, not a resource of its own.
     */
    @JvmName("getIndicatorSpacingValue") @Composable @ReadOnlyComposable fun getIndicatorSpacing(): Dp = smallPadding
    @JvmName("getLoadingIndicatorSizeValue") @Composable @ReadOnlyComposable fun getLoadingIndicatorSize(): Dp = xLargeSpacing
    @JvmName("getBorderWidthValue") @Composable @ReadOnlyComposable fun getBorderWidth(): Dp = borderWidth
    @JvmName("getSmallPaddingValue") @Composable @ReadOnlyComposable fun getSmallPadding(): Dp = smallPadding
    @JvmName("getMediumPaddingValue") @Composable @ReadOnlyComposable fun getMediumPadding(): Dp = mediumPadding
    /**
     * Returns the same value as the titleSpacing property, mediumPadding.
     */
    @JvmName("getTitleSpacingValue") @Composable @ReadOnlyComposable fun getTitleSpacing(): Dp = mediumPadding
    @JvmName("getTinySpacingValue") @Composable @ReadOnlyComposable fun getTinySpacing(): Dp = tinySpacing
    /**
     * The Value suffix also avoids the XXLargeSpacing property's getter, which is renamed to
     * getXXLargeSpacingAlias.
     */
    @JvmName("getXXLargeSpacingValue") @Composable @ReadOnlyComposable fun getXXLargeSpacing(): Dp = xxLargeSpacing

    /**
     * Line heights reuse the resource number as sp, like the text sizes. captionLineHeight is read
     * by styleLabelPrimary, styleLabelAccent, styleCaptionPrimary and styleCaptionWithIcon.
     */
    val captionLineHeight: TextUnit @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.theme_caption_line_height).value.sp
    /**
     * Used by styleHeadlineAlt, styleBodyPrimary, styleBodySecondary and styleBodyTertiary.
     */
    val bodyLineHeight: TextUnit @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.theme_body_line_height).value.sp
    /**
     * Used by styleTitlePrimary, styleSubtitle and styleOverline.
     */
    val titleLineHeight: TextUnit @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.theme_title_line_height).value.sp
    /**
     * Used by styleTitleWithIcon and styleCaptionMuted.
     */
    val compactLineHeight: TextUnit @Composable @ReadOnlyComposable get() = dimensionResource(R.dimen.theme_compact_line_height).value.sp
}
