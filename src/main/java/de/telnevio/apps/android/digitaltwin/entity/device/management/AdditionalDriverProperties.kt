/*
 * Holds optional per-driver settings and status: scan state, device counts, Modbus, encryption, IP
 * range and serial-line parameters.
 */
package de.telnevio.apps.android.digitaltwin.entity.device.management

import java.io.Serializable

/**
 * Each field defaults to null, so a driver sets only what applies to it.
 */
data class AdditionalDriverProperties(
    val isScanning: Boolean? = null, // A protocol is scanning or not.
    val currentRegisteredDevices: Int? = null,
    val maxRegisteredDevices: Int? = null,
    val d2pPlantPassword: String? = null,
    val modbusUnitId: String? = null,
    val modbusProfile: String? = null,
    val modbusName: String? = null,
    val encryptionEnabled: Boolean? = null,
    val ipAddressRange: String? = null,
    val ipPortRange: String? = null,
    val serialPort: String? = null,
    val serialBaudRate: Int? = null,
    val serialParity: Int? = null,
    val serialStopBits: Int? = null
) : Serializable
