package helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import images.rememberDevicePainter

// Used by the power class screen.

/** A screen's content while it loads: centred vertically. */
fun Arrangement.centeredVertically(): Arrangement.Vertical = Arrangement.Center

/** The picture of a device ([images.rememberDevicePainter]); without one a plain grey placeholder. */
@Composable
fun painterFor(image: ImageIdentifier?): Painter = if (image != null) rememberDevicePainter(image) else ColorPainter(Color(0xFFD0D6DC))
