package deviceinfo

import app.device.repository.CoreRepository
import kotlinx.coroutines.flow.Flow

/** The serial number of the device being installed (the scanned device keeps it as its name). */
class ObserveDeviceSerialNumberUseCase(private val scannedDevice: CoreRepository) {
    operator fun invoke(): Flow<String> = scannedDevice.deviceName()
}
