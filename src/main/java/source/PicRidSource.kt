package source

import app.device.repository.CoreRepository
import app.installation.DevicePictureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The PIC and RID of the scanned device (its QR code), which the portal registration's PIC/RID step
 * shows until the installer types others (EldeTorPicRidViewModel): null
 * while no device is scanned.
 */
class ScannedPicRid(private val scannedDevice: CoreRepository) {
    fun observePic(): Flow<String?> = scannedDevice.pictureState().map { (it as? DevicePictureState.Data)?.pic }

    fun observeRid(): Flow<String?> = scannedDevice.pictureState().map { (it as? DevicePictureState.Data)?.rid }
}

/** Gives the PIC/RID step the scanned device's PIC ([repository]). */
class PicSource(val repository: ScannedPicRid)

/** Gives the PIC/RID step the scanned device's RID ([repository]). */
class RidSource(val repository: ScannedPicRid)
