package firmware

import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateFileValidationStatus
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateFileState
import firmware.meta.FirmwareFileDataSource
import firmware.update.FirmwareUpdateFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * Checks the chosen update file for the device: an .upd file whose SuSy id is one of the device's
 * ([susyIds], from its update state), then reads its version. A file that cannot be read counts as
 * corrupt. No file (or one that could not be fetched): no file state.
 */
class CheckFirmwareUpdateUseCase(private val files: FirmwareFileDataSource) {
    fun firmwareUpdateFileState(file: Resource<File>, susyIds: List<String>?): Flow<FirmwareUpdateFileState> {
        val chosen = file.value
        if (file is Resource.Loading) return flowOf(FirmwareUpdateFileState.Loading)
        if (file !is Resource.Success || chosen == null) return flowOf(FirmwareUpdateFileState.Empty)
        return files.validateFirmwareFile(chosen, susyIds.orEmpty()).flatMapLatest { validation ->
            fun state(state: ValidationState) = flowOf(FirmwareUpdateFileState.Value(FirmwareUpdateFile(chosen, state, null)))
            when {
                validation is Resource.Loading -> flowOf(FirmwareUpdateFileState.Loading)
                validation !is Resource.Success -> state(ValidationState.Corrupt)
                validation.value == FirmwareUpdateFileValidationStatus.NoUpdFile -> state(ValidationState.NotUpd)
                validation.value == FirmwareUpdateFileValidationStatus.DeviceTypeInsufficient -> state(ValidationState.DeviceTypeInsufficient)
                else -> files.getFirmwareVersionByFile(chosen).map { version ->
                    if (version is Resource.Loading) FirmwareUpdateFileState.Loading
                    else if (version is Resource.Error) FirmwareUpdateFileState.Value(FirmwareUpdateFile(chosen, ValidationState.Corrupt, null))
                    else FirmwareUpdateFileState.Value(FirmwareUpdateFile(chosen, ValidationState.Valid, version.value))
                }
            }
        }
    }
}
