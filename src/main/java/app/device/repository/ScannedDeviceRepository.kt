package app.device.repository

import app.installation.DevicePictureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import model.ModelTagId

/**
 * The device the installer scanned last (from its QR code), for the running installation: its
 * serial number as its name, its model tag, and the PIC/RID its picture is looked up by. Kept in
 * memory; [clear] forgets it.
 */
class ScannedDeviceRepository : CoreRepository {
    private val tagId = MutableStateFlow<ModelTagId?>(null)
    private val name = MutableStateFlow<String?>(null)
    private val picture = MutableStateFlow<DevicePictureState>(DevicePictureState.NotSet)

    override suspend fun clear() {
        tagId.value = null
        name.value = null
        picture.value = DevicePictureState.NotSet
    }

    /** The scanned device's model tag, once there is one (a tag of -1 is none). */
    override fun observeModelTagId(): Flow<ModelTagId> = tagId.filterNotNull()

    override fun deviceName(): Flow<String> = name.filterNotNull()

    /** Keeps the scanned device: serial number, PIC, RID and model tag. */
    override suspend fun save(first: String, second: String, third: String, number: Int) {
        name.value = first
        picture.value = DevicePictureState.Data(second, third)
        tagId.value = ModelTagId(number).takeIf { number != -1 }
    }

    override fun pictureState(): Flow<DevicePictureState> = picture
}
