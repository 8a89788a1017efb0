package source

import app.device.repository.CoreRepository
import app.installation.DevicePictureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The PIC and RID of the scanned device (its QR code), which the portal registration's PIC/RID step
 * shows until the installer types others: null while no device is scanned. Once the portal's
 * pre-registration check has found a pair for the scanned device ([rememberPreRegistration]), the
 * later steps (plant password, plant creation) read that pair instead, until [forget] clears it (the
 * portal and pre-registration reset at each cluster type save).
 */
class ScannedPicRid(private val scannedDevice: CoreRepository) {
    /** The checked pair, with the scanned device it was checked for. */
    private val checked = MutableStateFlow<Pair<DevicePictureState, DevicePictureState.Data>?>(null)

    private fun picRid() = combine(scannedDevice.pictureState(), checked) { scanned, pair ->
        pair?.takeIf { it.first == scanned }?.second ?: scanned as? DevicePictureState.Data
    }

    fun observePic(): Flow<String?> = picRid().map { it?.pic }

    fun observeRid(): Flow<String?> = picRid().map { it?.rid }

    /** Keeps the PIC/RID the portal's pre-registration check found, for the device scanned now. */
    suspend fun rememberPreRegistration(pic: String, rid: String) {
        checked.value = scannedDevice.pictureState().first() to DevicePictureState.Data(pic, rid)
    }

    /** Forgets the checked pair: the step shows the scanned device's PIC/RID again. */
    fun forget() { checked.value = null }
}

/** Gives the PIC/RID step the scanned device's PIC ([repository]). */
class PicSource(val repository: ScannedPicRid)

/** Gives the PIC/RID step the scanned device's RID ([repository]). */
class RidSource(val repository: ScannedPicRid)
