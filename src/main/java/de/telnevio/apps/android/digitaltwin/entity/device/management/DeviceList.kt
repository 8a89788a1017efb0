/*
 * Groups discovered and registered devices with a device limit and per-driver extra properties
 * keyed by driver.
 */
package de.telnevio.apps.android.digitaltwin.entity.device.management

import java.io.Serializable

data class DeviceList(
    val discoveredDevices: List<DigitalTwinDevice>,
    val registeredDevices: List<DigitalTwinDevice>,
    val maxAllowedDevices: Int,
    val additionalProperties: Map<DeviceDriver, AdditionalDriverProperties>
) : Serializable
