/*
 * Pairs a firmware image identifier with a name and URL; imageIdentifier just returns imageId.
 */
package app.firmware

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

data class FirmwareUpdateUrl(
    val imageId: ImageIdentifier,
    val name: String,
    val url: String
) {
    /** Same as [imageId]. */
    val imageIdentifier: ImageIdentifier get() = imageId
}
