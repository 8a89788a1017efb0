package app.ui.theme

import androidx.compose.ui.graphics.Color

/** A color as its element's state shows it (the titled card's): faded while [disabled]. */
fun stateColor(color: Color, disabled: Boolean): Color = if (disabled) color.copy(alpha = 0.38f) else color
