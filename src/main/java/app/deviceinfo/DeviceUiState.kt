package app.deviceinfo

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import powerselect.PowerClass

/**
 * A device as the type label confirmation shows it (BraraTecViewModel and BraraTecScreenKt):
 * the type its label must show (the power class chosen), its name and picture.
 */
data class DeviceUiState(
    val deviceType: String,
    val deviceName: String,
    val deviceImage: ImageIdentifier?,
) {
    companion object {
        fun create(deviceInfo: DeviceInfoState, powerClass: PowerClass) = DeviceUiState(
            deviceType = powerClass.value,
            deviceName = deviceInfo.deviceName ?: deviceInfo.serialNumber,
            deviceImage = deviceInfo.deviceImage,
        )
    }
}
