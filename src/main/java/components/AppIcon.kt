package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** An icon of the app's set (decorative, no description); the device manager overview's. */
@Composable
fun AppIcon(modifier: Modifier = Modifier, painter: Painter, colorFilter: ColorFilter? = null) {
    Image(painter = painter, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
