/*
 * Gson model of serial scan settings: port, baud rate, parity and stop bits, all nullable.
 */
package app.devices.api

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiParity
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiStopBits

/**
 * The JSON key "port" fills the property scanningPort.
 */
public data class ApiSerialConfigurationV2(
    @SerializedName("port") internal val scanningPort: String? = null,
    @SerializedName("baudRate") internal val baudRate: Int? = null,
    @SerializedName("parity") internal val parity: ApiParity? = null,
    @SerializedName("stopBits") internal val stopBits: ApiStopBits? = null
)
