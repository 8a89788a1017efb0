package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.installer.R

/**
 * The picture of a device family (or the plant). The product pictures are not in the app's
 * resources yet: every family shows the device placeholder.
 */
@Composable
fun rememberDevicePainter(image: ImageIdentifier): Painter =
    painterResource(
        when (image) {
            ImageIdentifier.Plant -> R.drawable.ic_image_placeholder
            ImageIdentifier.DeviceBattleCat,
            ImageIdentifier.DeviceLynx,
            ImageIdentifier.DeviceDuncan,
            ImageIdentifier.Unknown,
            -> R.drawable.universe_device_placeholder
        }
    )
