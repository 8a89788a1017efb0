/*
 * Overscroll drawing settings: the glow color defaults to opaque gray, and the draw padding
 * defaults to zero on all sides.
 */
package app.graphics2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

data class OverscrollConfiguration(
    val glowColor: Color = Color(0xFF666666), val drawPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
)
