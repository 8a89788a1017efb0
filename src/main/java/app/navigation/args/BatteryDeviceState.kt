/*
 * Battery state of a device: a range with an optional name and serial number, or no data.
 */
package app.navigation.args

import app.device.DeviceRange

interface BatteryDeviceState {

    data class Data(
        val battery: DeviceRange,
        val deviceName: String?,
        val deviceSerialNumber: String?,
    ) : BatteryDeviceState

    data object NoData : BatteryDeviceState
}
