/*
 * Converts the nullable batteries/v2 responses into domain lists; a null response or a null inner
 * map gives null, which is distinct from an empty list.
 */
package batterymapping

import app.device.DeviceRange
import battery.BatteryLiveMeasurement
import battery.BatteryLiveMeasurements
import battery.BatteryProperties
import batterymodel.BatteryLiveMeasurementsResponse
import batterymodel.BatteryPropertiesResponse
import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState
import de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.model.ApiBatteryV2

/**
 * Maps the batteries/v2 wire models: a missing twin part gives null; batteries without serial number,
 * model or manufacturer are skipped; a missing connection state is Unknown.
 */
object BatteryMapper {
    /**
     * Keys become DeviceRange ids in map order. Example: entry A with serial number, model and
     * manufacturer and entry B with a null model give a one-item list for A; an entry with a null
     * battery is dropped as well.
     */
    fun toBatteryProperties(response: BatteryPropertiesResponse?): BatteryProperties? =
        response?.batteryList?.batteries?.mapNotNull { (id, entry) ->
            entry.battery?.takeIf { it.serialNumber != null && it.model != null && it.manufacturer != null }?.let {
                DeviceRange(id, it.name, it.type, it.serialNumber, it.manufacturer, it.model, it.capacity, it.firmwareVersion, it.maxPower,
                    when (it.connectionState) {
                        ApiBatteryV2.ConnectionState.Connected -> BatteryConnectionState.Connected
                        ApiBatteryV2.ConnectionState.Disconnected -> BatteryConnectionState.Disconnected
                        null -> BatteryConnectionState.Unknown
                    })
            }
        }

    /**
     * Unlike the properties, nothing is filtered here: each entry maps, with its null values kept.
     */
    fun toBatteryLiveMeasurements(response: BatteryLiveMeasurementsResponse?): BatteryLiveMeasurements? =
        response?.devices?.map { (id, m) -> BatteryLiveMeasurement(id, m.stateOfCharge, m.stateOfHealth, m.voltage) }
}
