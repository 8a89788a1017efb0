package app.ui.colorutils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Whether content on this colour needs the light-on-dark variant: its relative luminance is below
 * the middle of the scale.
 */
fun Color.isDark(): Boolean = luminance() < 0.5f
