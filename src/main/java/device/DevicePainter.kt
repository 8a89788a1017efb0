package device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

/** The picture of a device: a plain grey placeholder, the same for every device. */
@Composable
fun devicePainter(image: ImageIdentifier?): Painter = ColorPainter(Color(0xFFD0D6DC))

/** A screen's content while it loads: centred. */
val Arrangement.loadingArrangement: Arrangement.Vertical get() = Arrangement.Center
