/*
 * Groups the selected direct and indirect devices with a sub-device limit; lists default to empty
 * and the limit to zero.
 */
package app.device.selection

import app.devices.EnrichedDigitalTwinDevice

data class SelectedDevices(
    val directConnectedDevices: List<EnrichedDigitalTwinDevice> = emptyList(),
    val inDirectConnectedDevices: List<EnrichedDigitalTwinDevice> = emptyList(),
    val maxAllowedSubDevices: Int = 0,
)
