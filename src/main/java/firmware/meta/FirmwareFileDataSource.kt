package firmware.meta

import app.apierror.Resource
import app.firmware.FirmwareVersion
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateFileValidationStatus
import kotlinx.coroutines.flow.Flow
import java.io.File

/** Reads a firmware update file: whether it fits the device's SuSy ids, and its version (FirmwareFileDataSourceImpl). */
interface FirmwareFileDataSource {
    fun validateFirmwareFile(file: File, expectedSusyIds: List<String>): Flow<Resource<FirmwareUpdateFileValidationStatus>>

    fun getFirmwareVersionByFile(file: File): Flow<Resource<FirmwareVersion>>
}
