package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.donut.SmaImage

/** A decorative image from [painter], scaled by [contentScale]. */
@Composable
fun Image(painter: Painter, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    SmaImage(painter, modifier, null, contentScale = contentScale)
