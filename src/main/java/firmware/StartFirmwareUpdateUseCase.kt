package firmware

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateFileState
import firmwareupload.UploadFirmwareUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Starts the update with the chosen file: the device installs what it receives, so the update
 * starts with the file's upload ([uploader]: its progress, then its end). No file: an error.
 */
class StartFirmwareUpdateUseCase {
    fun startUpdate(fileState: FirmwareUpdateFileState, uploader: UploadFirmwareUseCase): Flow<Resource<Float>> =
        fileState.value?.let { uploader.uploadFirmware(it.file) } ?: flowOf(Resource.Error())
}
