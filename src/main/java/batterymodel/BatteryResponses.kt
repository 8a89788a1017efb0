package batterymodel

import de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.model.ApiBatteryV2

/** The batteries/v2 properties twin: the batteries by inlet id. */
data class BatteryPropertiesResponse(val batteryList: BatteryList?) {
    data class BatteryList(val batteries: Map<String, BatteryEntry>?)
    data class BatteryEntry(val battery: ApiBatteryV2?)
}

/** The batteries/v2 live measurements: each battery's values by inlet id. */
data class BatteryLiveMeasurementsResponse(val devices: Map<String, Measurement>?) {
    data class Measurement(val stateOfCharge: Double?, val stateOfHealth: Double?, val voltage: Double?)
}
