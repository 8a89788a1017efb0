/*
 * Bundles discovered and registered devices, each already enriched for display, with the allowed
 * device limit and extra properties keyed by driver.
 */
package app.devices

import de.telnevio.apps.android.digitaltwin.entity.device.management.AdditionalDriverProperties
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceDriver

data class EnrichedDeviceList(
    val discoveredDevices: List<EnrichedDigitalTwinDevice>,
    val registeredDevices: List<EnrichedDigitalTwinDevice>,
    val maxAllowedDevices: Int,
    val additionalProperties: Map<DeviceDriver, AdditionalDriverProperties>,
)
