package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.LocalColors

/** An icon from [painter] in the theme's primary colour. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint = LocalColors.current.primary)
