/*
 * Builds a DeviceInfoState from either kind of device item. Each field is copied from the current
 * device or from the other device's wrapped device.
 */
package app.factory

import app.deviceinfo.DeviceInfoState
import app.devices.DeviceItem

fun DeviceItem.toUiImage(): DeviceInfoState {
    // The when is an expression, so it must cover every DeviceItem subtype; a null name on the
    // current device becomes an empty string.
    return when (this) {
        is DeviceItem.CurrentDevice -> DeviceInfoState(
            deviceName = serialNumber,
            serialNumber = name.orEmpty(),
            deviceImage = deviceImage,
        )

        is DeviceItem.OtherDevice -> DeviceInfoState(
            deviceName = device.digitalTwinDevice.model,
            serialNumber = device.displayName,
            deviceImage = device.imageIdentifier,
        )
    }
}
