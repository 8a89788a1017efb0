package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * Applies the given background color with rounded corners, unless the color is unspecified.
 */
fun Modifier.colorBackground(color: Color): Modifier = composed {
    // With Color.Unspecified the receiver comes back unchanged, so nothing is drawn and no corner
    // shape is applied.
    var resultModifier = this
    if (color != Color.Unspecified) {
        resultModifier = resultModifier.background(color, RoundedCornerShape(Dimensions.cornerRadius))
    }
    resultModifier
}
