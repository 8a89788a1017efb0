/*
 * Turns the devices API response into a DeviceList. Per-driver data is picked out by each known
 * driver's key. Its discovered and registered devices become DigitalTwinDevice objects tagged with
 * that driver, and its scan, limit, serial and Modbus settings go into AdditionalDriverProperties.
 * Missing top-level limits and per-device fields fall back to 0, empty strings, false or default
 * states.
 */
package app.device.mapping

import de.telnevio.apps.android.digitaltwin.entity.device.management.AdditionalDriverProperties
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceComState
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceDriver
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceEncryptionState
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiDeviceComState
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiDeviceEncryptionState
import app.devices.api.ApiDevicePropertiesV2 as DeviceProperties
import app.devices.api.ApiDevicesPropertiesV2 as DevicesProperties
import model.ModelTagId

fun DevicesProperties.toDeviceList(): DeviceList {
    // Only drivers listed in DeviceDriver.entries are kept, in enum order. API keys without a
    // matching driver are dropped, and a null drivers map yields empty device lists and an empty
    // properties map.
    val driversMap = DeviceDriver.entries.mapNotNull { driver ->
        this.drivers?.get(driver.key)?.let { driver to it }
    }.toMap()

    // Without deviceLimits the overall limit becomes 0 rather than null.
    val maxAllowedRegisteredDevices = this.deviceLimits?.maxAllowedRegisteredDevices ?: 0

    val discoveredDevices = mutableListOf<DigitalTwinDevice>()
    // Devices are appended driver by driver, so the list is grouped by driver in enum order. A
    // driver whose discovered list is null adds nothing.
    driversMap.forEach { entry ->
        discoveredDevices.addAll(entry.value.discoveredDevices?.map { it.toDigitalTwinDevice(entry.key) }.orEmpty())
    }

    val registeredDevices = mutableListOf<DigitalTwinDevice>()
    driversMap.forEach { entry ->
        registeredDevices.addAll(entry.value.registeredDevices?.map { it.toDigitalTwinDevice(entry.key) }.orEmpty())
    }

    // The result keeps the same driver keys. Limit, scan and serial values stay null where the
    // driver's sub-objects are absent.
    val driverProperties = driversMap.mapValues { entry ->
        val driverProp = entry.value

        with(driverProp) {
            // Parity and stop bits are passed as enum ordinals, so reordering those enum constants
            // changes the numbers passed on.
            AdditionalDriverProperties(
                isScanning,
                deviceLimits?.currentRegisteredDevices,
                deviceLimits?.maxAllowedRegisteredDevices,
                d2pPlantPassword,
                modbusUnitId,
                modbusProfile,
                modbusName,
                encryptionEnabled,
                ipScan?.addressRange,
                ipScan?.portRange,
                serial?.scanningPort,
                serial?.baudRate,
                serial?.parity?.ordinal,
                serial?.stopBits?.ordinal,
            )
        }
    }

    return DeviceList(
        discoveredDevices,
        registeredDevices,
        maxAllowedRegisteredDevices,
        driverProperties,
    )
}

fun DeviceProperties.toDigitalTwinDevice(driver: DeviceDriver): DigitalTwinDevice {
    // A missing com state is treated as a communication error, not as Ok.
    val comState = when (this.comState) {
        ApiDeviceComState.Ok -> DeviceComState.Ok
        ApiDeviceComState.ComError ->  DeviceComState.ErrorCommunication
        ApiDeviceComState.LoginError ->  DeviceComState.ErrorLogin
        null ->  DeviceComState.ErrorCommunication
    }

    // A missing encryption state maps to Unknown.
    val deviceEncryptionState = when (this.encryptionState) {
        ApiDeviceEncryptionState.Unknown -> DeviceEncryptionState.Unknown
        ApiDeviceEncryptionState.Unencrypted -> DeviceEncryptionState.Unencrypted
        ApiDeviceEncryptionState.KeyDifferent -> DeviceEncryptionState.KeyDifferent
        ApiDeviceEncryptionState.KeyMatches -> DeviceEncryptionState.KeyMatches
        null -> DeviceEncryptionState.Unknown
    }

    // mainModel fills model and the API model field fills type. modelTagId stays null when absent.
    return DigitalTwinDevice(
        id = this.id.orEmpty(),
        model = this.mainModel.orEmpty(),
        name = this.name.orEmpty(),
        serialNumber = this.serialNumber.orEmpty(),
        driver = driver,
        vendor = this.vendor.orEmpty(),
        version = this.version.orEmpty(),
        type = this.model.orEmpty(),
        modelTagId = this.modelTagId?.toInt()?.let { ModelTagId(it) },
        comState = comState,
        password = this.password.orEmpty(),
        encryptionState = deviceEncryptionState,
        isEncryptionCapable = this.isEncryptionCapable ?: false,
    )
}
