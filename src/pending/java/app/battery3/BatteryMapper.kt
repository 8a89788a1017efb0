/*
 * Converts battery API responses into the app's battery list and live-measurement models. Each
 * function is an extension that returns null when its source map is null or empty.
 * toBatteryListResult skips entries whose battery object, serial number, model or manufacturer is
 * missing, and it maps the connection state. toBatteryGroupList turns every device measurement
 * into one ErrorData keyed by device id. The two functions share no state and can be called in any
 * order.
 */
package app.battery3

import batteryapi.BatteryLiveMeasurementsResponse
import batteryapi.BatteryPropertiesResponse
import battery.data.AvailableBatteries
import battery.data.AvailableBatteryLiveMeasurements
import battery.data.DeviceRange
import battery.data.ErrorData
import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState
import de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.model.ApiBatteryV2

internal fun BatteryPropertiesResponse.toBatteryListResult(): AvailableBatteries? {
    val batteries = this.batteryList?.batteries
    // A null or empty map gives null, but a non-empty map whose entries are all skipped gives an
    // AvailableBatteries with an empty list.
    return if (batteries.isNullOrEmpty()) {
        null
    } else {
        // Each (id, entry) pair becomes at most one DeviceRange, and the id is carried over as its
        // first argument.
        batteries.mapNotNull { (id, entry) ->
            entry.battery?.let { battery ->
                if (battery.serialNumber == null || battery.model == null || battery.manufacturer == null) {
                    // Skip batteries missing required fields
                    null
                } else {
                    // A missing connection state maps to Unknown
                    val state = when (battery.connectionState) {
                        ApiBatteryV2.ConnectionState.Connected -> BatteryConnectionState.Connected
                        ApiBatteryV2.ConnectionState.Disconnected -> BatteryConnectionState.Disconnected
                        null -> BatteryConnectionState.Unknown
                    }
                    // The arguments are positional, so their order must match the DeviceRange
                    // constructor: id, name, type, serial number, manufacturer, model, capacity,
                    // firmware version, max power, state.
                    DeviceRange(id,
                        battery.name,
                        battery.type,
                        battery.serialNumber,
                        battery.manufacturer,
                        battery.model,
                        battery.capacity,
                        battery.firmwareVersion,
                        battery.maxPower,
                        state)
                }
            }
        }.toList().let { batteryList ->
            AvailableBatteries(batteryList)
        }
    }
}

internal fun BatteryLiveMeasurementsResponse.toBatteryGroupList(): AvailableBatteryLiveMeasurements? {
    val devices = this.devices
    return if (devices.isNullOrEmpty()) {
        null
    } else {
        // Unlike the battery list, nothing is filtered here, so every device entry produces
        // exactly one ErrorData.
        devices.map { (id, measurement) ->
            ErrorData(id,
                measurement.stateOfCharge,
                measurement.stateOfHealth,
                measurement.voltage)
        }.toList().let { batteryMeasurements ->
            AvailableBatteryLiveMeasurements(batteryMeasurements)
        }
    }
}
