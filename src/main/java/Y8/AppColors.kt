/*
 * Defines the palette contract: subclasses supply raw colour values as Long accessors, and this
 * base turns them into named roles for screens. Each role property is a getter without a backing
 * field that wraps one accessor's Long in a Compose Color on every read, so a screen sees
 * whichever palette instance it holds, and many roles share one source colour. The base keeps no
 * state of its own, and DefaultPalette and AltPaletteImpl store their values in fields set during
 * construction. A few Long-typed helpers and JvmName-renamed functions give alternate ways to
 * reach the same colours.
 */
package Y8

import androidx.compose.ui.graphics.Color

/**
 * A colour palette of the app theme (the light one, [AltPaletteImpl], and the dark one, [DefaultPalette]).
 * Every colour is a packed Compose [Color] value (`Color.value` as a Long), as the palettes store them.
 */
abstract class AppColors {
    /**
     * Implementations must return the packed Long that the role getters turn back into a Color
     * with toULong; a value in another encoding would render as a different colour, because
     * Color(ULong) keeps the bits exactly as given.
     */
    abstract fun background(): Long
    abstract fun blueTint(): Long
    abstract fun greenTint(): Long
    abstract fun surface(): Long
    abstract fun yellowTint(): Long
    abstract fun redTint(): Long
    abstract fun green50(): Long
    abstract fun green100(): Long
    abstract fun green300(): Long
    abstract fun green500(): Long
    abstract fun green700(): Long
    abstract fun green900(): Long
    abstract fun blue50(): Long
    abstract fun blue100(): Long
    abstract fun blue200(): Long
    abstract fun blue700(): Long
    abstract fun blue900(): Long
    abstract fun gray50(): Long
    abstract fun gray100(): Long
    abstract fun gray200(): Long
    abstract fun gray300(): Long
    abstract fun gray400(): Long
    abstract fun gray500(): Long
    abstract fun gray600(): Long
    abstract fun gray700(): Long
    abstract fun gray900(): Long
    /**
     * Of the whiteAlpha and blackAlpha accessors, only blackAlpha38 is read by a role here, as
     * overlayColor.
     */
    abstract fun whiteAlpha60(): Long
    abstract fun blackAlpha10(): Long
    abstract fun blackAlpha38(): Long
    abstract fun blackAlpha05(): Long
    abstract fun yellow50(): Long
    abstract fun yellow300(): Long
    abstract fun yellow700(): Long
    abstract fun yellow800(): Long
    abstract fun yellow900(): Long
    abstract fun cyan50(): Long
    abstract fun red50(): Long
    abstract fun red100(): Long
    abstract fun red200(): Long
    abstract fun red300(): Long
    abstract fun red700(): Long
    abstract fun red900(): Long
    /**
     * textPrimary and textSecondary exist both as these functions and as properties of the same
     * name below; Kotlin keeps them apart because the functions are called with parentheses, and
     * each property wraps its function's result.
     */
    abstract fun textPrimary(): Long
    abstract fun divider(): Long
    abstract fun textSecondary(): Long
    abstract fun textHint(): Long
    abstract fun onPrimary(): Long
    /**
     * AppColors has no stored state and no initializer, so its constructor, which runs before a
     * subclass assigns its fields, reads no accessor; an initializer added here that read a role
     * would see the subclass fields still at 0.
     */
    abstract fun onSecondary(): Long

    /** [blue700] at half alpha. */
    open fun blue700Translucent(): Long = Color(blue700().toULong()).copy(alpha = 0.5f).value.toLong()

    /** The colour of primary text ([textPrimary]). */
    fun getPrimaryTextColor(): Long = textPrimary()

    /** Same as [getPrimaryTextColor]. */
    fun getPrimaryText(): Long = textPrimary()

    /** The colour of secondary text ([textSecondary]). */
    fun getSecondaryTextColor(): Long = textSecondary()

    /** The screen background ([background]). */
    fun getBackgroundColor(): Long = background()

    /** Same as [getBackgroundColor]. */
    fun getBackground(): Long = background()

    /** The colour of content drawn on the background ([textPrimary]). */
    fun getContentColor(): Long = textPrimary()

    /** The colour of cards and sheets ([surface]). */
    fun getSurfaceColor(): Long = surface()

    /** The colour of separating lines ([divider]). */
    fun getLineColor(): Long = divider()

    // ── Roles the screens read, as Compose colours (light and dark come from the palette) ────

    val primary: Color get() = Color(blue700().toULong())
    /**
     * Each role is recomputed on every read: the accessor is called and a new Color is built.
     * toULong keeps all 64 bits, so a negative Long such as -1L becomes ULong.MAX_VALUE rather
     * than being clamped.
     */
    val accentPrimary: Color get() = Color(blue700().toULong())
    val branding: Color get() = Color(blue700().toULong())
    val semantic_background_brand: Color get() = Color(blue700().toULong())
    val accent: Color get() = Color(blue700().toULong())
    val indicatorColor: Color get() = Color(blue700().toULong())
    val progressIndicator: Color get() = Color(blue700().toULong())
    val controlSelected: Color get() = Color(blue700().toULong())
    val iconSelected: Color get() = Color(blue700().toULong())
    val highlight: Color get() = Color(blue700().toULong())
    val underline: Color get() = Color(blue700().toULong())
    val infoAccent: Color get() = Color(blue700().toULong())
    /**
     * The white role reads onPrimary() rather than a fixed white, so it follows whatever value the
     * palette gives onPrimary.
     */
    val onPrimary: Color get() = Color(onPrimary().toULong())
    val white: Color get() = Color(onPrimary().toULong())
    val contentOnDark: Color get() = Color(onPrimary().toULong())
    val onDarkSurface: Color get() = Color(onPrimary().toULong())
    /**
     * secondary reads blue200, the same base the palettes use for blueTint, while its pressed
     * shade further down reads blue100.
     */
    val secondary: Color get() = Color(blue200().toULong())
    val textPrimary: Color get() = Color(textPrimary().toULong())
    val titleTextColor: Color get() = Color(textPrimary().toULong())
    val bodyTextColor: Color get() = Color(textPrimary().toULong())
    val menuText: Color get() = Color(textPrimary().toULong())
    val textTitle: Color get() = Color(textPrimary().toULong())
    val iconPrimary: Color get() = Color(textPrimary().toULong())
    val iconColor: Color get() = Color(textPrimary().toULong())
    val iconTint: Color get() = Color(textPrimary().toULong())
    val iconNormal: Color get() = Color(textPrimary().toULong())
    val onSurface: Color get() = Color(textPrimary().toULong())
    val neutralContent: Color get() = Color(textPrimary().toULong())
    val contentOnLight: Color get() = Color(textPrimary().toULong())
    val onErrorBackground: Color get() = Color(textPrimary().toULong())
    val textSecondary: Color get() = Color(textSecondary().toULong())
    val secondaryText: Color get() = Color(textSecondary().toULong())
    val textSubtitle: Color get() = Color(textSecondary().toULong())
    val subtitleColor: Color get() = Color(textSecondary().toULong())
    val textPropertyDescription: Color get() = Color(textSecondary().toULong())
    val iconSecondary: Color get() = Color(textSecondary().toULong())
    val textMuted: Color get() = Color(textSecondary().toULong())
    /**
     * These eight roles all map to textHint(), so a palette's hint colour also colours disabled
     * controls and borders; disabledTrack, below, uses gray200 instead.
     */
    val textDisabled: Color get() = Color(textHint().toULong())
    val disabled: Color get() = Color(textHint().toULong())
    val inactiveIcon: Color get() = Color(textHint().toULong())
    val statusDisabled: Color get() = Color(textHint().toULong())
    val disabledTick: Color get() = Color(textHint().toULong())
    val borderDisabled: Color get() = Color(textHint().toULong())
    val unCheckedThumb: Color get() = Color(textHint().toULong())
    val controlUnselected: Color get() = Color(textHint().toULong())
    /**
     * background and screenBackground read background(), while cards, menus and text fields share
     * surface() through the next five roles.
     */
    val background: Color get() = Color(background().toULong())
    val screenBackground: Color get() = Color(background().toULong())
    val surface: Color get() = Color(surface().toULong())
    val cardBackground: Color get() = Color(surface().toULong())
    val dropdownMenuBackground: Color get() = Color(surface().toULong())
    val textFieldBackground: Color get() = Color(surface().toULong())
    val surfaceBright: Color get() = Color(surface().toULong())
    /**
     * selectedBackground reads blue50, while backgroundSelected reads gray100, so the two
     * similarly named roles give different colours.
     */
    val selectedBackground: Color get() = Color(blue50().toULong())
    val surfaceLow: Color get() = Color(gray50().toULong())
    val surfaceVariant: Color get() = Color(gray100().toULong())
    val neutralBackground: Color get() = Color(gray100().toULong())
    val backgroundSelected: Color get() = Color(gray100().toULong())
    val track: Color get() = Color(gray200().toULong())
    val disabledTrack: Color get() = Color(gray200().toULong())
    val border: Color get() = Color(gray300().toULong())
    val outline: Color get() = Color(gray300().toULong())
    /**
     * The error roles read red700, except errorBackground, which reads red50.
     */
    val error: Color get() = Color(red700().toULong())
    val negative: Color get() = Color(red700().toULong())
    val statusError: Color get() = Color(red700().toULong())
    val styleError: Color get() = Color(red700().toULong())
    val errorContent: Color get() = Color(red700().toULong())
    val errorBackground: Color get() = Color(red50().toULong())
    val semantic_surface_error: Color get() = Color(red700().toULong())
    /**
     * Success roles split into green700 for content, green50 for the two backgrounds, and green500
     * for successAccent.
     */
    val success: Color get() = Color(green700().toULong())
    val positive: Color get() = Color(green700().toULong())
    val forceGreen: Color get() = Color(green700().toULong())
    val statusSuccess: Color get() = Color(green700().toULong())
    val successText: Color get() = Color(green700().toULong())
    val successContent: Color get() = Color(green700().toULong())
    val semantic_text_green: Color get() = Color(green700().toULong())
    val successBackground: Color get() = Color(green50().toULong())
    val semantic_surface_success: Color get() = Color(green50().toULong())
    val successAccent: Color get() = Color(green500().toULong())
    /**
     * warning and warningAccent read yellow700; warningContent, warningText and styleWarning read
     * yellow900; warningBackground reads yellow50.
     */
    val warningContent: Color get() = Color(yellow900().toULong())
    val warning: Color get() = Color(yellow700().toULong())
    val warningText: Color get() = Color(yellow900().toULong())
    val onError: Color get() = Color(red700().toULong())
    val styleWarning: Color get() = Color(yellow900().toULong())
    val warningBackground: Color get() = Color(yellow50().toULong())
    val warningAccent: Color get() = Color(yellow700().toULong())
    /**
     * infoBackground reads blue50, infoContent and statusInfo read blue900, and infoAccent above
     * uses blue700.
     */
    val infoBackground: Color get() = Color(blue50().toULong())
    val infoContent: Color get() = Color(blue900().toULong())
    val statusInfo: Color get() = Color(blue900().toULong())
    /**
     * Neutral roles step through the gray scale: gray500, gray700, then gray600 for styleNeutral
     * and statusLocked.
     */
    val neutralAccent: Color get() = Color(gray500().toULong())
    val neutralEmphasis: Color get() = Color(gray700().toULong())
    val styleNeutral: Color get() = Color(gray600().toULong())
    val statusLocked: Color get() = Color(gray600().toULong())
    val overlayColor: Color get() = Color(blackAlpha38().toULong())
    /**
     * safeSpace and selectionBackground both read blueTint(), which DefaultPalette and
     * AltPaletteImpl build from blue200 at 0.4 alpha.
     */
    val safeSpace: Color get() = Color(blueTint().toULong())

    /**
     * Without JvmName this function would share a JVM signature with the getter generated for the
     * primary property; Kotlin callers still write getPrimary().
     */
    @JvmName("getPrimaryColor") fun getPrimary(): Color = primary
    /**
     * The same renaming keeps this function apart on the JVM from the getter of the onPrimary
     * property.
     */
    @JvmName("getOnPrimaryColor") fun getOnPrimary(): Color = onPrimary
    @JvmName("getDisabledColor") fun getDisabled(): Color = disabled
    /**
     * getInactive returns inactiveIcon, which reads textHint() just as the disabled role does, so
     * getInactive and getDisabled give the same colour.
     */
    @JvmName("getInactiveColor") fun getInactive(): Color = inactiveIcon

    /** The pressed shade of [primary] (buttons). */
    val primaryPressed: Color get() = Color(blue900().toULong())
    /** The pressed shade of [secondary]. */
    val secondaryPressed: Color get() = Color(blue100().toULong())
    /** The background of selected text. */
    val selectionBackground: Color get() = Color(blueTint().toULong())
}
