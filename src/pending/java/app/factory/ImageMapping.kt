package app.factory

import app.deviceinfo.DeviceInfoState
import app.devices.DeviceItem

fun DeviceItem.toUiImage(): DeviceInfoState {
    return when (this) {
        is DeviceItem.CurrentDevice -> DeviceInfoState(
            model = serialNumber,
            serialNumber = name,
            imageIdentifier = deviceImage,
        )

        is DeviceItem.OtherDevice -> DeviceInfoState(
            model = device.digitalTwinDevice.model,
            serialNumber = device.displayName,
            imageIdentifier = device.imageIdentifier,
        )
    }
}
