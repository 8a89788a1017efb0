package de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.model

/** One battery of the batteries/v2 twin; capacity in Wh, max power in W. */
data class ApiBatteryV2(
    val name: String?,
    val type: String?,
    val serialNumber: String?,
    val manufacturer: String?,
    val model: String?,
    val capacity: Int?,
    val firmwareVersion: String?,
    val maxPower: Int?,
    val connectionState: ConnectionState?,
) {
    enum class ConnectionState { Connected, Disconnected }
}
