/*
 * Describes how to reach a device and which Wi-Fi credentials it gets, in two forms: a real device
 * built from its identifiers and a debug device filled from DebugConfig.
 */
package app.connection.state

import app.debug.DebugConfig
import model.ModelTagId

internal sealed interface DeviceConfig {
    val tagId: ModelTagId
    val pic: String
    val host: String
    val ssid: String
    val psk: String
    val deviceType: String
    val ip: String
    val port: Int
    val isWifiChange: Boolean

    /**
     * Host and device type come from rid and serialNumber, while the address and port are fixed
     * and a Wi-Fi change is always requested.
     */
    data class RealDevice(
        override val pic: String,
        private val rid: String,
        private val serialNumber: String,
        override val tagId: ModelTagId,
        override val ssid: String,
        override val psk: String
    ) : DeviceConfig {
        override val host: String
            get() = rid
        override val deviceType: String
            get() = serialNumber
        override val isWifiChange = true
        override val ip: String
            get() = "192.168.12.3"
        override val port: Int
            get() = 443
    }

    data class DebugDevice(
        private val debugConfig: DebugConfig,
        private val wifiChange: Boolean,
        override val ssid: String,
        override val psk: String,
    ) : DeviceConfig {
        /**
         * Each missing DebugConfig value falls back to an empty string or 0 rather than null.
         */
        override val ip: String = debugConfig.ip ?: ""
        override val port: Int = debugConfig.port ?: 0
        override val pic: String = debugConfig.pic ?: ""
        override val host: String = debugConfig.rid ?: ""
        /**
         * The device type is the same constant for every debug device.
         */
        override val deviceType: String = "SmartphoneDocker"
        override val isWifiChange = wifiChange
        // -1 when no valid tag id is configured
        override val tagId: ModelTagId = ModelTagId(debugConfig.tagId?.toIntOrNull() ?: -1)
    }
}
