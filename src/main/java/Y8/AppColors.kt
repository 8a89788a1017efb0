package Y8

import androidx.compose.ui.graphics.Color

/**
 * A colour palette of the app theme (the light one, [AltPaletteImpl], and the dark one, [DefaultPalette]).
 * Every colour is a packed Compose [Color] value (`Color.value` as a Long), as the palettes store them.
 */
abstract class AppColors {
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
    abstract fun textPrimary(): Long
    abstract fun divider(): Long
    abstract fun textSecondary(): Long
    abstract fun textHint(): Long
    abstract fun onPrimary(): Long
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
}
