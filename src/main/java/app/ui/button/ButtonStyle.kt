package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Immutable style for a button. Colors are held as Compose colors and sizes as Dp. equals,
 * hashCode, toString and copy come from the data class, so a new field needs no hand-written code.
 */
data class ButtonStyle(
    val iconGravity: Arrangement.Horizontal,
    val elevation: Dp,
    val cornerRadius: Dp,
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val backgroundColorPressed: Color,
    val textColor: Color,
    val textColorPressed: Color,
    val iconPadding: Dp,
    val iconSize: Dp,
    val layoutHeight: Dp,
    val paddingBottom: Dp,
    val paddingTop: Dp,
    val strokeColor: Color,
    val strokeWidth: Dp,
) {
    /** textAllCaps is always false (not a field); toString printed it. */
    val textAllCaps: Boolean get() = false
}
