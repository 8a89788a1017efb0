/*
 * Gson model of one driver entry in the devices twin map: its discovered and registered device
 * lists, a scanning flag, its own device limits, and its connection settings. Absent JSON keys
 * leave the nullable fields null.
 */
package app.devices.api

import com.google.gson.annotations.SerializedName

/**
 * The plant password comes as two separate keys, current and old; the IP scan and serial settings
 * nest as their own models.
 */
public data class ApiDriverPropertiesV2(
    @SerializedName("discoveredDevices") internal val discoveredDevices: List<ApiDevicePropertiesV2>? = null,
    @SerializedName("registeredDevices") internal val registeredDevices: List<ApiDevicePropertiesV2>? = null,
    @SerializedName("isScanning") internal val isScanning: Boolean? = null,
    @SerializedName("deviceLimits") internal val deviceLimits: ApiDeviceLimitsPropertiesV2? = null,
    @SerializedName("d2pPlantPassword") internal val d2pPlantPassword: String? = null,
    @SerializedName("oldD2pPlantPassword") internal val oldD2pPlantPassword: String? = null,
    @SerializedName("modbusUnitId") internal val modbusUnitId: String? = null,
    @SerializedName("modbusProfile") internal val modbusProfile: String? = null,
    @SerializedName("modbusName") internal val modbusName: String? = null,
    @SerializedName("encryptionEnabled") internal val encryptionEnabled: Boolean? = null,
    @SerializedName("ipScan") internal val ipScan: ApiIpScanConfigurationV2? = null,
    @SerializedName("serial") internal val serial: ApiSerialConfigurationV2? = null,
)
