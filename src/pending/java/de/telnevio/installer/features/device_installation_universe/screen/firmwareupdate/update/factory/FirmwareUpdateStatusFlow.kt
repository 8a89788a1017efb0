/*
 * Extends the firmware update status state factory and uses its state holder's handle to validate
 * a loaded file; the caller stays suspended until the chosen flow completes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the state for the firmware update file; a loaded file is validated against the given SuSy ids.
 */
private suspend fun FirmwareUpdateStatusStateFactory.emitFirmwareUpdateStatus(
    collector: FlowCollector<FirmwareUpdateStatusState>,
    file: Resource<File>,
    susyIds: List<String>?,
) {
    // Empty and Error both give ContentState, so these two cases are not told apart here.
    val flow = when (file) {
        is Resource.Empty -> flowOf(FirmwareUpdateStatusState.ContentState)
        is Resource.Error -> flowOf(FirmwareUpdateStatusState.ContentState)
        is Resource.Loading -> flowOf(FirmwareUpdateStatusState.LoadingState)
        is Resource.Success -> {
            val firmwareFile = file.value
            // Null SuSy ids become an empty list, so validation always receives a list.
            stateHolder.handle.validateFirmwareUpdateFile(firmwareFile, susyIds.orEmpty())
                .onValidFirmwareUpdateFileSuccessFlow(firmwareFile)
        }
    }

    // For the flowOf branches, this forwards exactly one state and then returns.
    collector.emitAll(flow)
}
