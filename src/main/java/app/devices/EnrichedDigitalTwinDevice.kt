/*
 * Pairs a twin device with the display name and the optional image shown for it.
 */
package app.devices

import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

data class EnrichedDigitalTwinDevice(
    val digitalTwinDevice: DigitalTwinDevice,
    val displayName: String,
    val imageIdentifier: ImageIdentifier?,
)
