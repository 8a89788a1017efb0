package de.telnevio.apps.android.digitaltwin.entity.device.management

/** Whether the plant's device reaches a device of its list, and whether it can sign in to it. */
enum class DeviceComState {
    Ok,
    ErrorCommunication,
    ErrorLogin,
}

/** Whether the connection to a device of the list is encrypted and with which key. */
enum class DeviceEncryptionState {
    Unknown,
    Unencrypted,
    KeyDifferent,
    KeyMatches,
}

/**
 * A driver of the devices twin (its key under `drivers`), by which the plant's device finds and
 * registers other devices. [isScanning]: the driver scans for devices and takes the device-to-plant
 * password.
 */
enum class DeviceDriver(val key: String, val isScanning: Boolean) {
    ModbusTcp("modbusTcp", false),
    ModbusRtu("modbusRtu", false),
    DeviceToPlant("d2p", true);

    /** Same as [key]. */
    val value: String get() = key
}
