package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The horizontal paddings of a button's content: the side that holds an icon gets
 * [buttonIconSidePadding], a side next to the label [buttonTextSidePadding] (as Material's
 * buttons with an icon: 16 dp and 24 dp).
 */
class ButtonDimensions(
    val buttonIconSidePadding: Dp = 16.dp,
    val buttonTextSidePadding: Dp = 24.dp,
)

/** The button paddings of the theme, under the name SmaButton reads them by. */
val LocalThemeDimensions: ProvidableCompositionLocal<ButtonDimensions> = staticCompositionLocalOf { ButtonDimensions() }
