package app.firmware

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

/**
 * Pairs an image identifier with its display name and download url.
 */
data class FirmwareUpdateUrl(
    val imageIdentifier: ImageIdentifier,
    val name: String,
    val url: String
)
