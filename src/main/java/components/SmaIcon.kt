package components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** An icon drawn in [tint] (decorative: no description), as the password rule row draws it. */
@Composable
fun SmaIcon(painter: Painter, tint: Color) = Icon(painter = painter, contentDescription = null, tint = tint)
