package devicename

import app.deviceinfo.DeviceInfoState

/** A device as a sheet names it: its name, else its serial number. */
fun formatDeviceName(device: DeviceInfoState): String = device.deviceName ?: device.serialNumber

/** Several devices, one name each, separated by commas. */
fun formatDeviceNames(devices: Set<DeviceInfoState>): String = devices.joinToString(", ") { formatDeviceName(it) }
