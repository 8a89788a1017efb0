package app.donut

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * [PainterIcon] with the arguments in the order the buttons pass them: painter, description
 * (null for a decorative icon), modifier, tint.
 */
@Composable
fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    PainterIcon(painter = painter, modifier = modifier, tint = tint, contentDescription = contentDescription)
